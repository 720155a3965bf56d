package com.example.chatdiary.data.local.data_store

import android.content.Context

class DataStoreProvider(val application: Context) {
    private val dataStore: DataStores = DataStores.getInstance()

    /**
     * Returns the instance fetched once at construction.
     */
    fun dataStores(): DataStores {
        return dataStore
    }
}
