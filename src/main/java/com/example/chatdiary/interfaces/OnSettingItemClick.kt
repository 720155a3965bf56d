/*
 * Callback that reports a tapped SettingModel and its position.
 */
package com.example.chatdiary.interfaces

import com.example.chatdiary.data.local.model.SettingModel

interface OnSettingItemClick {
    fun onItemClick(position: Int, model: SettingModel)
}
