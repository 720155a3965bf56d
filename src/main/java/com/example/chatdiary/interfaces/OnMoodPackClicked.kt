/*
 * Callback that reports a tapped MoodPackModel and its position.
 */
package com.example.chatdiary.interfaces

import com.example.chatdiary.data.local.model.MoodPackModel

interface OnMoodPackClicked {
    fun click(position: Int, model: MoodPackModel)
}
