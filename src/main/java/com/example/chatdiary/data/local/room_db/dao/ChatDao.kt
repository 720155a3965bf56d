/*
 * Declares Room queries on the chats table: insert-or-replace, update and delete by entity, a bulk
 * delete and substring search keyed on foreignKey, a list with the newest first, and counts by
 * type that can be limited to the last 7 or 30 days of currentTime.
 */
package com.example.chatdiary.data.local.room_db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.chatdiary.data.local.room_db.entity.Chats

@Dao
interface ChatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addChat(chats: Chats)

    @Query("delete from chats where foreignKey = :dataToDeletion")
    fun deleteByVariable(dataToDeletion:String):Int

    @Query("SELECT * FROM chats ORDER BY id DESC")
    fun getChat(): LiveData<List<Chats>>
    @Update
    suspend fun updateChat(chats: Chats)

    @Delete
    suspend fun deleteChat(chats: Chats)
    /**
     * A title containing % or _ acts as a wildcard, and ASCII letters match regardless of case.
     */
    @Query("SELECT * FROM chats WHERE foreignKey LIKE '%' || :title || '%'order by id desc")
    fun getItemsByTitle(title: String): LiveData<List<Chats>>
    @Query("select count(*) from chats")
    fun getColumnDataCount():Int
    @Query("SELECT count(*) FROM chats where type = :viewType")
    fun countRowWithType(viewType: String):Int

    /**
     * The window is counted back from the current UTC time that datetime('now') returns, compared
     * as epoch milliseconds.
     */
    @Query("SELECT count(*) FROM chats WHERE currentTime >= strftime('%s', datetime('now', '-7 days')) * 1000 and type = :viewType")
    fun countRowWithTypeLastSevenDays(viewType: String):Int

    /**
     * The cutoff keeps the current time of day, so at 15:00 UTC it counts rows from 15:00 thirty
     * days earlier, unlike ItemDao's midnight cutoff.
     */
    @Query("SELECT count(*) FROM chats WHERE currentTime >= strftime('%s', datetime('now', '-30 days')) * 1000 and type = :viewType")
    fun countRowWithTypeLastThirtyDays(viewType: String):Int


}
