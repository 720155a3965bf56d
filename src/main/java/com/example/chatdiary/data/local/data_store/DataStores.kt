/*
 * Stores a few user settings (three integer positions and four strings) in one Preferences
 * DataStore file named "myApp", reached through a shared DataStores instance. Each setting has a
 * read method returning a Flow, which emits the current value and emits again whenever the store
 * changes, with a fixed default when the key is absent. Each setting also has a write method that
 * launches the edit on a new IO coroutine and returns at once. Reads and writes meet only through
 * the keys in ChatDiaryApp, so a written value reaches collectors of the matching read Flow once
 * the edit commits.
 */
package com.example.chatdiary.data.local.data_store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class  DataStores {
    /**
     * The delegate builds the DataStore on first access and reuses it after that, so every method
     * here shares one store for the "myApp" file.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("myApp")

    /**
     * A missing key maps to 0, so a Flow collected before any write still emits a value.
     */
    fun readPosition(context: Context): Flow<Int> =
        context.dataStore.data.map { prefs -> prefs[ChatDiaryApp.isPosition] ?: 0 }
    /**
     * The write is fire-and-forget, and the caller gets no signal when it lands or fails. The new
     * value shows up later through readPosition's Flow.
     */
    fun writePosition(context: Context, value: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { prefs -> prefs[ChatDiaryApp.isPosition] = value }
        }
    }

    fun readFontPosition(context: Context): Flow<Int> =
        context.dataStore.data.map { prefs -> prefs[ChatDiaryApp.fontsPosition] ?: 0 }
    fun writeFontPosition(context: Context, value: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { prefs -> prefs[ChatDiaryApp.fontsPosition] = value }
        }
    }

    fun readMoodPackPosition(context: Context): Flow<Int> =
        context.dataStore.data.map { prefs -> prefs[ChatDiaryApp.moodPackPosition] ?: 0 }
    fun writeMoodPackPosition(context: Context, value: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { prefs -> prefs[ChatDiaryApp.moodPackPosition] = value }
        }
    }


    /**
     * "Mood Pack 1" is the default here, while readMoodPackPosition defaults to 0 on its own key.
     * The two values are stored separately and nothing here keeps them in step.
     */
    fun readMoodPack(context: Context): Flow<String> =
        context.dataStore.data.map { prefs -> prefs[ChatDiaryApp.emojiPack] ?: "Mood Pack 1" }
    fun writeMoodPack(context: Context, value: String) {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { prefs -> prefs[ChatDiaryApp.emojiPack] = value }
        }
    }

    fun readFontSizeSelection(context: Context): Flow<String> =
        context.dataStore.data.map { prefs -> prefs[ChatDiaryApp.fontSizeSelection] ?: "Medium" }
    fun writeFontSizeSelection(context: Context, value: String) {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { prefs -> prefs[ChatDiaryApp.fontSizeSelection] = value }
        }
    }
    fun readUserName(context: Context): Flow<String> =
        context.dataStore.data.map { prefs -> prefs[ChatDiaryApp.setUserName] ?: "" }
    fun writeUserName(context: Context, value: String) {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { prefs -> prefs[ChatDiaryApp.setUserName] = value }
        }
    }
    fun readEmojiName(context: Context): Flow<String> =
        context.dataStore.data.map { prefs -> prefs[ChatDiaryApp.setEmojiName] ?: "Happy" }
    fun writeEmojiName(context: Context, value: String) {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { prefs -> prefs[ChatDiaryApp.setEmojiName] = value }
        }
    }

    /**
     * These keys are the only link between each read and its write. Changing a key's name string
     * makes values saved under the old name unreachable.
     */
    private object ChatDiaryApp {
        /**
         * The stored name is "isChecked", not the property name, and it is what already-saved data
         * is found by.
         */
        val isPosition = intPreferencesKey("isChecked")
        val fontsPosition = intPreferencesKey("fontsPosition")
        val moodPackPosition = intPreferencesKey("moodPackPosition")
        val fontSizeSelection = stringPreferencesKey("fontSizeSelection")
        val setUserName = stringPreferencesKey("setUserName")
        val setEmojiName = stringPreferencesKey("setEmojiName")
        val emojiPack = stringPreferencesKey("emojiPack")
    }

    companion object {
        private var instance: DataStores? = null
        fun  getInstance(): DataStores {
            // The first check skips the lock once the instance exists. The second check, inside
            // the lock, makes two threads racing on the first call build only one DataStores.
            return instance ?: synchronized(this) {
                instance ?: DataStores().also { instance = it }
            }
        }
    }
}
