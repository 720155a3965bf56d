package com.example.chatdiary.data.local.data_store

import android.content.Context

class TopLevel(val application: Context) {
    private val dataStore: DataStores = DataStores.getInstance()

    /**
     * Returns the instance fetched once at construction. This is not an Android lifecycle
     * callback.
     */
    fun onCreate(): DataStores {
        return dataStore
    }
}
