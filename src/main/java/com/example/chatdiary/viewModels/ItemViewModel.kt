/*
 * Gives screens one place to read and change stored diary items and chats by passing each call to
 * a single MainRepository built from the database's item and chat DAOs. Adds, updates and deletes
 * of items and chats are launched on the IO dispatcher in viewModelScope, so they return at once
 * and are cancelled when the view model is cleared. Lists come back as LiveData, while counts and
 * lookups run on the caller's thread.
 */
package com.example.chatdiary.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.example.chatdiary.data.local.repo.MainRepository
import com.example.chatdiary.data.local.room_db.database.DatabaseClass
import com.example.chatdiary.data.local.room_db.entity.Chats
import com.example.chatdiary.data.local.room_db.entity.Items
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: MainRepository

    /**
     * The repository is built once here and shared by every method, so it is set before any method
     * can use it.
     */
    init {

        val itemsDao = DatabaseClass.getDatabase(application).itemDao()
        val chatsDao = DatabaseClass.getDatabase(application).chatDao() // Initialize your ChatsDao
        repository = MainRepository(itemsDao, chatsDao)
    }

    /**
     * The caller gets no result and no signal when the insert has finished.
     */
    fun addItem(items: Items) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addItem(items)
        }
    }

    fun deleteItem(items: Items) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteItem(items)
        }
    }

    fun updateItem(items: Items) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateItem(items)
        }
    }
    /**
     * Runs the lookup on the calling thread and blocks it until the repository answers; an id with
     * no matching row gives false.
     */
    fun doesPrimaryKeyExist(id: String): Boolean {

            return repository.getItemById(id) != null

    }



    /**
     * Returns the repository's LiveData as is, so observers get the list again whenever the
     * repository emits.
     */
    fun getDeletedData(): LiveData<List<Items>> {
        return repository.getDeletedData()
    }

    fun getAllData(): LiveData<List<Items>> {
        return repository.getAllData()
    }


fun deleteDataByVariable(variableToDeleteOn: Int): Int {
    CoroutineScope(Dispatchers.IO).launch {
    repository.deleteDataByVariable(variableToDeleteOn)
    }
    return 0

    }






    fun getCountRows(variableToCountOn: Int): Int {
        return repository.countRows(variableToCountOn)
    }

    /**
     * Unlike the other counts, this one suspends, so it must be called from a coroutine; a null
     * emoji is passed through unchanged.
     */
    suspend fun countEmojisWithName(emoji: String?): Int {
        return repository.countEmojisWithName(emoji)
    }

    fun countEmojisWithNameLastSevenDays(emoji: String): Int {

        return repository.countEmojisWithNameLastSevenDays(emoji)
    }

    fun countEmojisWithNameLastThirtyDays(emoji: String): Int {

        return repository.countEmojisWithNameLastThirtyDays(emoji)
    }


    fun addChat(chats: Chats) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addChat(chats)
        }
    }

    fun updateChat(chats: Chats) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateChat(chats)
        }
    }

    /**
     * Runs on the calling thread and returns the count the repository gives.
     */
    fun deleteFromBinByKey(key: String): Int {

        return repository.deleteFromBinByKey(key)
    }
    fun deleteChat(chats: Chats) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteChat(chats)
        }
    }



    fun getItemsByTitle(title: String): LiveData<List<Chats>> = repository.getItemsByTitle(title)

fun countRowWithType(type:String):Int{
    return repository.countRowWithType(type)
}
fun countRowWithTypeLastSevenDays(type:String):Int{
    return repository.countRowWithTypeLastSevenDays(type)
}
fun countRowWithTypeLastThirtyDays(type:String):Int{
    return repository.countRowWithTypeLastThirtyDays(type)
}


}
