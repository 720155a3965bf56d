package com.example.chatdiary.data.local.shared_pref

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the chosen language: its code under "outputCodeKey", its name and its spinner position.
 */
class TinyDB(context: Context) {
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("tiny_db", Context.MODE_PRIVATE)

    /**
     * Null until a language code is saved.
     */
    fun getOutputCode(key: String): String? = preferences.getString(key, null)

    fun putOutputCode(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun getInt(key: String): Int = preferences.getInt(key, 0)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }
}
