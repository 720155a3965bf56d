/*
 * Gives callers one object for both the items and chats tables, holding an ItemDao and a ChatDao
 * and forwarding each call to one DAO method, whose result it returns unchanged. Suspend methods
 * must run in a coroutine. LiveData getters hand back observable queries. The methods that return
 * a plain Int or Items run their query on the calling thread, and Room rejects that on the main
 * thread because DatabaseClass does not allow main-thread queries.
 */
package com.example.chatdiary.data.local.repo

import androidx.lifecycle.LiveData
import com.example.chatdiary.data.local.room_db.dao.ChatDao
import com.example.chatdiary.data.local.room_db.dao.ItemDao
import com.example.chatdiary.data.local.room_db.entity.Chats
import com.example.chatdiary.data.local.room_db.entity.Items

class MainRepository(private val itemDao: ItemDao,private val chatDao: ChatDao) {
     suspend fun addItem(items: Items) {
        itemDao.addItem(items)
    }
     suspend fun deleteItem(items: Items) {
        itemDao.deleteItem(items)
    }
     suspend fun updateItem(items: Items) {
        itemDao.updateItem(items)
    }
     fun getItems() : LiveData<List<Items>> {
        return itemDao.getAllItems()
    }
    /**
     * The id is matched as a substring of name rather than compared for equality, so "ab" also
     * matches an item named "cab".
     */
    fun getItemById(id:String):Items{
        return itemDao.getItemById(id)
    }

    fun getDeletedData():LiveData<List<Items>>{
        return itemDao.getDeletedData()
    }
    fun getAllData():LiveData<List<Items>>{
        return itemDao.getAllData()
    }
    /**
     * Removes every item whose isDeleted equals the argument and returns how many rows went;
     * passing 1 empties the rows that getDeletedData lists.
     */
    fun deleteDataByVariable(variableToDeleteOn:Int):Int{
        return itemDao.deleteByVariable(variableToDeleteOn)
    }
    fun countRows(variableToCountOn:Int):Int{
        return itemDao.countRows(variableToCountOn)
    }
    /**
     * A null emoji turns the query into emoji = NULL, which SQL never treats as true, so the count
     * is 0.
     */
    suspend fun countEmojisWithName(emoji:String?):Int{
        return itemDao.countEmojisWithName(emoji)
    }
    fun countEmojisWithNameLastSevenDays(emoji:String):Int{
        return itemDao.countEmojisWithNameLastSevenDays(emoji)
    }
    fun countEmojisWithNameLastThirtyDays(emoji:String):Int{
        return itemDao.countEmojisWithNameThirtyDays(emoji)
    }


    suspend fun addChat(chats: Chats){
        chatDao.addChat(chats)
    }

    /**
     * Removes every chat whose foreignKey equals key exactly and returns the number of rows
     * deleted.
     */
    fun deleteFromBinByKey(key:String):Int{
        return chatDao.deleteByVariable(key)
    }

    fun getChat():LiveData<List<Chats>>{
        return chatDao.getChat()
    }

    suspend fun updateChat(chats: Chats){
        chatDao.updateChat(chats)
    }

    suspend fun deleteChat(chats: Chats){
        chatDao.deleteChat(chats)
    }

    /**
     * The title matches anywhere inside foreignKey, and results come newest id first.
     */
    fun getItemsByTitle(title: String):LiveData<List<Chats>>{
        return chatDao.getItemsByTitle(title)
    }
    fun getColumnDataCount():Int{
        return  chatDao.getColumnDataCount()
    }
    /**
     * type is an Int column, so SQLite converts the bound string to a number and passing "2"
     * counts rows whose type is 2.
     */
    fun countRowWithType(type:String):Int{
        return chatDao.countRowWithType(type)
    }
    fun countRowWithTypeLastSevenDays(type:String):Int{
        return chatDao.countRowWithTypeLastSevenDays(type)
    }
    fun countRowWithTypeLastThirtyDays(type:String):Int{
        return chatDao.countRowWithTypeLastThirtyDays(type)
    }
}
