/*
 * Callback that reports a tapped EmojiModel and its position.
 */
package com.example.chatdiary.interfaces

import com.example.chatdiary.data.local.model.EmojiModel

interface OnEmojiClick {
    fun click(position: Int, model: EmojiModel)
}
