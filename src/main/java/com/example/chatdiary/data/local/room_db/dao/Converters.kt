/*
 * Stores a List<String> column such as Chats.paths as a Gson JSON array string and parses it back,
 * so ["a","b"] round-trips to a two-element list.
 */
package com.example.chatdiary.data.local.room_db.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    @TypeConverter
    fun fromString(value: String): List<String> {
        // The TypeToken keeps the List<String> element type, which a plain Class object would
        // lose.
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<String>): String {
        return Gson().toJson(list)
    }
}
