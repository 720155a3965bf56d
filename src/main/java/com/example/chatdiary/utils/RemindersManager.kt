package com.example.chatdiary.utils

import android.content.Context
import com.example.chatdiary.data.local.shared_pref.SharedPref
import java.util.Calendar

object RemindersManager {
    /**
     * Schedules the next reminder: at the user's "selectedTime" (H:m) when customTimeSet, otherwise
     * at 11:00:10 AM; today if still ahead, otherwise after the stored "selectTimePeriod" (1, 7 or
     * 28 days, as SettingActivity computes its intervals). setAlarm's fixed request code
     * replaces the pending alarm instead of adding one.
     */
    fun startReminder(context: Context) {
        val sharedPref = SharedPref(context)
        val time = if (sharedPref.getBoolean("customTimeSet", false)) {
            sharedPref.getString("selectedTime", "")?.split(":")?.mapNotNull { it.toIntOrNull() }
        } else null
        val days = periodDays(sharedPref.getString("selectTimePeriod", "Daily"))
        val now = Calendar.getInstance()
        val next = (now.clone() as Calendar).apply {
            if (time?.size == 2) {
                set(Calendar.HOUR_OF_DAY, time[0])
                set(Calendar.MINUTE, time[1])
                set(Calendar.SECOND, 0)
            } else {
                set(Calendar.HOUR_OF_DAY, 11)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 10)
            }
            set(Calendar.MILLISECOND, 0)
            if (compareTo(now) <= 0) add(Calendar.DATE, days)
        }
        context.setAlarm(next)
    }

    /** Days between reminders for a stored "selectTimePeriod": 7 weekly, 28 monthly, else 1. */
    fun periodDays(period: String?) = when (period) {
        "Weekly" -> 7
        "Monthly" -> 28
        else -> 1
    }
}
