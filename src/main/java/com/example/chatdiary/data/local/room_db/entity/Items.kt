/*
 * Defines one item row keyed by a unique name, where isDeleted is 1 for the bin and 0 for active
 * rows, and timeStamp is in epoch milliseconds.
 */
package com.example.chatdiary.data.local.room_db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "items")
data class Items(
    @PrimaryKey
    val name: String,
    val updatedName: String,
     val emoji: String,
    val isDeleted : Int,
    val timeStamp : Long
)
