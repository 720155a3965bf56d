/*
 * Posts the diary reminder notification as a NotificationManager extension, and tapping it opens
 * SplashActivity and dismisses it. Reusing Constants.NOTIFICATION_ID makes each reminder replace
 * the previous one.
 */
package com.example.chatdiary.data.local.broadcast_receiver

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.example.chatdiary.R
import com.example.chatdiary.ui.activities.SplashActivity
import com.example.chatdiary.utils.Constants

fun NotificationManager.sendReminderNotification(applicationContext: Context, channelId: String) {
    val intent = Intent(applicationContext, SplashActivity::class.java)
    // FLAG_UPDATE_CURRENT reuses the PendingIntent keyed by REMINDER_REQUEST_CODE, and
    // FLAG_IMMUTABLE must be set on Android 12 and later.
    val pendingIntent: PendingIntent = PendingIntent.getActivity(
        applicationContext,
        REMINDER_REQUEST_CODE,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // On Android 8 and later, channelId must name an existing channel, or the notification is
    // dropped.
    val builder = NotificationCompat.Builder(applicationContext, channelId)
        .setContentTitle(applicationContext.getString(R.string.app_name))
        .setContentText("Take the time today to write your journey.")
        .setSmallIcon(R.drawable.app_icon)
        .setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(
                    applicationContext.getString(
                        R.string.description_notification_reminder
                    )
                )
        ).setContentIntent(pendingIntent)
        .setAutoCancel(true)
    notify(Constants.NOTIFICATION_ID, builder.build())
}

const val REMINDER_REQUEST_CODE = 1
