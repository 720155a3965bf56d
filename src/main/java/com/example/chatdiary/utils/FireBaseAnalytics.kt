/*
 * Logs a Firebase Analytics event under the given name, with the status stored as a "value" string
 * parameter.
 */
package com.example.chatdiary.utils

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class FireBaseAnalytics(context: Context) {

    private val fbAnalytics = FirebaseAnalytics.getInstance(context)

    fun sendFBEventAnalytic(eventName: String , eventStatus: String) {
        val bundle = Bundle()
        bundle.putString("value",eventStatus)
        fbAnalytics.logEvent(eventName , bundle)
    }
}
