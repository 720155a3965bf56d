package com.example.chatdiary.data.local.room_db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chats")
data class Chats(

    @PrimaryKey(autoGenerate = true)
    val id :Int,
    @ColumnInfo(name="type")
    val type : Int,
    val foreignKey: String,
    var chatMsg : String,
    val chatImagesPath :String,
    val paths: List<String>,
    val currentTime : Long,
)
