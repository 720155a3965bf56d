package com.example.chatdiary.data.local.shared_pref

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, kept in one SharedPreferences file. Writes use apply(), so a read right after
 * a write already sees the new value.
 */
class SharedPref(context: Context) {
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("chat_diary_prefs", Context.MODE_PRIVATE)

    fun getString(key: String, def: String?): String? = preferences.getString(key, def)

    fun getBoolean(key: String, def: Boolean): Boolean = preferences.getBoolean(key, def)

    fun getInt(key: String, def: Int): Int = preferences.getInt(key, def)

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    /**
     * The native ad button colour from remote config, as a text that Color.parseColor reads.
     */
    fun setAdColor(color: String) {
        putString("adColor", color)
    }

    fun getAdColor(): String = getString("adColor", "#2d9ea6") ?: "#2d9ea6"
}
