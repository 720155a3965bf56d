/*
 * Dismisses the given dialog first, then starts the mood pack screen on top of MainActivity, which
 * is not finished.
 */
package com.example.chatdiary.ui.activities

import android.app.Dialog
import android.content.Intent

class OpenMoodPackAction(private val diaryItem: Dialog, private val activity: MainActivity) :
    () -> Unit {
    override fun invoke() {
        diaryItem.dismiss()
        activity.startActivity(Intent(activity, MoodPackActivity::class.java))
    }
}
