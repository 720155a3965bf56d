/*
 * Declares Room queries on the items table, which is keyed by name: insert-or-replace, update and
 * delete, substring lookups by name, and observable lists split on isDeleted (1 for the bin,
 * capped at 30 rows, and 0 for active items). It also provides a bulk delete and counts by
 * isDeleted, plus emoji counts over all time or over windows that start at UTC midnight.
 */
package com.example.chatdiary.data.local.room_db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.chatdiary.data.local.room_db.entity.Items

@Dao
interface ItemDao {
    /**
     * name is the primary key, so adding an item whose name already exists replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addItem(items: Items)
    @Query("SELECT * FROM items WHERE name LIKE '%' || :name || '%'")
    suspend fun findByName(name: String): Items?
    @Query("SELECT * FROM items ORDER BY name DESC")
    fun getAllItems(): LiveData<List<Items>>
    /**
     * When several names contain the argument, only the first row SQLite returns is used.
     */
    @Query("SELECT * FROM items WHERE name LIKE '%' || :name || '%'")
    fun getItemById(name: String): Items
    @Update
    suspend fun updateItem(items:Items)

    @Delete
    suspend fun deleteItem(items: Items)

    @Query("SELECT * FROM items where isDeleted =1  ORDER BY name DESC LIMIT 30")
    fun getDeletedData(): LiveData<List<Items>>
    @Query("SELECT * FROM items where isDeleted = 0  ORDER BY name DESC ")
    fun getAllData(): LiveData<List<Items>>

    @Query("delete from items where isDeleted = :variableToDeleteOn")
    fun deleteByVariable(variableToDeleteOn:Int):Int
    @Query("SELECT count(*) FROM items where isDeleted = :variableToCountOn")
    fun countRows(variableToCountOn:Int):Int
    @Query("SELECT count(*) FROM items where emoji = :emoji")
    suspend fun countEmojisWithName(emoji:String?):Int
    /**
     * DATE('now', '-7 days') yields a UTC date with no time part, compared as epoch milliseconds.
     */
    @Query("SELECT count(*) FROM items WHERE timeStamp >= strftime('%s', DATE('now', '-7 days')) * 1000 and emoji = :emoji")
    fun countEmojisWithNameLastSevenDays(emoji:String):Int
    /**
     * At 15:00 UTC the window starts at 00:00 thirty days back, so it spans slightly more than 30
     * full days.
     */
    @Query("SELECT count(*) FROM items WHERE timeStamp >= strftime('%s', DATE('now', '-30 days')) * 1000 and emoji = :emoji")
    fun countEmojisWithNameThirtyDays(emoji:String):Int


}
