/*
 * Callback for taps on a Chats row, with separate methods for single-image, multiple-image and
 * string clicks; only string clicks pass the view.
 */
package com.example.chatdiary.interfaces

import android.view.View
import com.example.chatdiary.data.local.room_db.entity.Chats

interface OnChatItemClick {
    fun onSingleImageClick(position: Int, model: Chats)
    fun onMultipleImageClick(position: Int, model: Chats)
    fun onStringClick(position: Int, model: Chats, view: View)
}
