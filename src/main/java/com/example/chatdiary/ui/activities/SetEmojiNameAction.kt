/*
 * A suspend callback that stores the received emoji string in MainActivity's emojiName field and
 * logs it at debug level.
 */
package com.example.chatdiary.ui.activities

import android.util.Log

class SetEmojiNameAction(private val activity: MainActivity) : suspend (String) -> Unit {
    override suspend fun invoke(unicodeEmoji: String) {
        activity.emojiName = unicodeEmoji
        Log.d("TAG", "emojiName: ${activity.emojiName}")
    }
}
