/*
 * Callback for taps and long presses on Items; only long presses also receive the view.
 */
package com.example.chatdiary.interfaces

import android.view.View
import com.example.chatdiary.data.local.room_db.entity.Items

interface OnItemClick {
    fun click(position: Int, model: Items)
    fun onItemLongClick(position: Int, model: Items, view: View)
}
