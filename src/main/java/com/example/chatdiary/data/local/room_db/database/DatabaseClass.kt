/*
 * Builds one Room database file, "diary_items", that holds the chats and items tables and uses
 * Converters for list columns. It hands out a single shared instance per process through
 * getDatabase, which is where the DAOs come from.
 */
package com.example.chatdiary.data.local.room_db.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.example.chatdiary.data.local.room_db.dao.ChatDao
import com.example.chatdiary.data.local.room_db.dao.Converters
import com.example.chatdiary.data.local.room_db.dao.ItemDao
import com.example.chatdiary.data.local.room_db.entity.Chats
import com.example.chatdiary.data.local.room_db.entity.Items

@Database(
    entities = [ Chats::class,Items::class,],
    version =   2,
    exportSchema = false
)
@TypeConverters(Converters::class)

abstract class DatabaseClass : RoomDatabase() {
    abstract fun chatDao(): ChatDao
    abstract fun itemDao() : ItemDao
    companion object{
        /**
         * Volatile makes the instance one thread writes visible to the others.
         */
        @Volatile
        var INSTANCE : DatabaseClass? = null

        fun getDatabase(context : Context) : DatabaseClass {
            // The outer check skips locking once the database exists, and the inner check stops
            // two threads that both saw null from building it twice.
            if (INSTANCE == null){
                synchronized(this){
                    // The application context is passed so the instance does not hold on to an
                    // Activity.
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
                            context.applicationContext , DatabaseClass::class.java , "diary_items")
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
            return INSTANCE!!
        }
    }

}
