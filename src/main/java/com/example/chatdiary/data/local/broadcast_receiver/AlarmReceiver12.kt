/*
 * Shows a short "Alarm Received" toast each time the broadcast arrives, without reading anything
 * from the intent.
 */
package com.example.chatdiary.data.local.broadcast_receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

class AlarmReceiver12 : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
       Toast.makeText(context, "Alarm Received",Toast.LENGTH_SHORT).show()
    }
}
