/*
 * Handles a reminder alarm by reading the reminder flags from SharedPref. When reminders are on,
 * it posts the notification through sendReminderNotification and calls
 * RemindersManager.startReminder again. The customTimeSet flag only goes into the log.
 */
package com.example.chatdiary.data.local.broadcast_receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.example.chatdiary.R
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.utils.RemindersManager
import com.example.chatdiary.utils.diaryLog

class AlarmBroadCast : BroadcastReceiver() {

    private var sharedPref: SharedPref? = null
    override fun onReceive(context: Context, intent: Intent) {
        sharedPref = SharedPref(context)
        // A missing "isReminderOn" key defaults to true, so reminders fire until the user turns
        // them off.
        val isReminderOn = sharedPref?.getBoolean("isReminderOn", true)
        val timeSetByUser = sharedPref?.getBoolean("customTimeSet", false)

        diaryLog("AlarmBroadCast: isReminderOn: $isReminderOn , timeSetByUser: $timeSetByUser")

        // Reminders fire only while the reminder is on. Comparing with == true makes a null result
        // count as off.
        if (isReminderOn == true) {
            val notificationManager = ContextCompat.getSystemService(
                context,
                NotificationManager::class.java
            ) as NotificationManager
            val channelId = context.getString(R.string.reminders_notification_channel_id)
            notificationManager.sendReminderNotification(context, channelId)
            // This is called again after each notification, and it gets the application context
            // rather than the receiver's own context.
            RemindersManager.startReminder(context.applicationContext)
        }

    }
}
