/*
 * A suspend callback that stores the received pack name in MainActivity's moodPackName field and
 * logs it at error level.
 */
package com.example.chatdiary.ui.activities

import android.util.Log

class SetMoodPackNameAction(private val activity: MainActivity) : suspend (String) -> Unit {
    override suspend fun invoke(moodPackNameValue: String) {
        activity.moodPackName = moodPackNameValue
        Log.e("TAG", " Pack: ${activity.moodPackName}")
    }
}
