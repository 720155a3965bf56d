/*
 * Sets MainActivity's toolbar title: a blank or whitespace-only name falls back to the app name,
 * and any other name X becomes "X's Diary", untrimmed.
 */
package com.example.chatdiary.ui.activities

import com.example.chatdiary.R

class UpdateToolbarTitleAction(private val activity: MainActivity) : suspend (String) -> Unit {
    override suspend fun invoke(nameValue: String) {
        if (nameValue.trim().isEmpty()) {
            activity.binding.toolbar.title.text = activity.getString(R.string.app_name)
        } else {
            activity.binding.toolbar.title.text = "$nameValue's Diary"
        }
    }
}
