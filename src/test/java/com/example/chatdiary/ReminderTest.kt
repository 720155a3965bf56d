/*
 * Exercises reminders end to end. The reminder dialog in SettingActivity stores the period and
 * time in SharedPref, and RemindersManager.startReminder turns them into an AlarmManager alarm.
 * When that alarm fires, AlarmBroadCast posts the notification and schedules the next reminder.
 * Assertions go through Robolectric's shadow AlarmManager and NotificationManager, and alarms are
 * matched by the request code of their PendingIntent.
 */
package com.example.chatdiary

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import com.example.chatdiary.data.local.broadcast_receiver.AlarmBroadCast
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.ui.activities.SettingActivity
import com.example.chatdiary.utils.RemindersManager
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReminderTest : AppTestBase() {
    /**
     * These are getters, so each use fetches the shadow for the current application.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * One day in milliseconds, 86_400_000.
     */
    private val dayMs = 24 * 60 * 60 * 1000L

    /**
     * singleOrNull yields null both when no alarm has the code and when more than one does, so a
     * non-null result means exactly one.
     */
    private fun alarmWithCode(code: Int): ShadowAlarmManager.ScheduledAlarm? =
        alarms.scheduledAlarms.singleOrNull { shadowOf(it.operation).requestCode == code }

    private fun calendarAt(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }

    /**
     * Waits until all 8 rows are loaded, then binds position 3, the reminder row, into a fresh
     * holder and clicks it. The click handling comes from binding, so no on-screen row is needed.
     */
    private fun openReminderDialog(activity: SettingActivity) {
        val adapter = activity.settingAdapter!!
        waitFor("the setting rows") { adapter.itemCount == 8 }
        val holder = adapter.createViewHolder(FrameLayout(activity), 0)
        adapter.bindViewHolder(holder, 3)
        click(holder.binding.container, 100)
    }

    // Job 17: pick a time and period, the alarm fires AlarmBroadCast, which posts the notification
    // and schedules the next reminder; switching off cancels the alarm and the row reads OFF.
    @Test
    fun reminderSetFiresNotifiesAndSchedulesNext() {
        val activity = launch(SettingActivity::class.java)
        openReminderDialog(activity)
        val view = ShadowDialog.getLatestDialog()
        // The dialog must span more than three quarters of the screen width.
        assertTrue(view.window!!.decorView.width > app.resources.displayMetrics.widthPixels * 3 / 4)
        view.findViewById<Spinner>(R.id.spinner).setSelection(1)
        idle(100)
        assertEquals("Weekly", SharedPref(app).getString("selectTimePeriod", ""))

        // Two hours ahead, wrapping at midnight: at 23h the hour becomes 1.
        val hour = (Calendar.getInstance()[Calendar.HOUR_OF_DAY] + 2) % 24
        click(view.findViewById(R.id.tvSetTime), 100)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(100)
        // The time is stored without padding, for example "1:30" for hour 1.
        assertEquals("$hour:30", SharedPref(app).getString("selectedTime", ""))
        val set = alarmWithCode(1)!!
        val at = calendarAt(set.triggerAtTime)
        assertEquals(listOf(hour, 30), listOf(at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE]))
        assertTrue(set.triggerAtTime - System.currentTimeMillis() in 1..dayMs)
        // Once Weekly is chosen, both alarms, with request codes 0 and 1, repeat every 7 days,
        // which is 604_800_000 ms.
        assertEquals(7 * dayMs, alarmWithCode(0)!!.interval)
        assertEquals(7 * dayMs, set.interval)

        alarms.fireAlarm(set)
        idle(100)
        val posted = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.reminders_notification_channel_id), posted.channelId)
        assertEquals(
            "com.example.chatdiary.ui.activities.SplashActivity",
            shadowOf(posted.contentIntent).savedIntent.component?.className
        )
        // Firing posts a single notification that opens SplashActivity, and it leaves an alarm
        // with request code 100 at the same trigger time as the fired one.
        assertEquals(set.triggerAtTime, alarmWithCode(100)!!.triggerAtTime)

        val switch = view.findViewById<SwitchCompat>(R.id.swOnOff)
        assertTrue(switch.isChecked)
        // Turning the switch off cancels both alarms; closing the dialog then leaves row 3 reading
        // OFF and isReminderOn set to false.
        click(switch, 100)
        assertEquals(null, alarmWithCode(1))
        assertEquals(null, alarmWithCode(0))
        click(view.findViewById(R.id.imgClose), 100)
        assertFalse(view.isShowing)
        assertEquals("OFF", activity.settingAdapter!!.list[3].categoryStatus)
        assertFalse(SharedPref(app).getBoolean("isReminderOn", true))

        openReminderDialog(activity)
        idle(100)
        // Reopening the dialog restores the stored Weekly choice as spinner position 1.
        assertEquals(1, ShadowDialog.getLatestDialog().findViewById<Spinner>(R.id.spinner).selectedItemPosition)
        assertEquals("Weekly", SharedPref(app).getString("selectTimePeriod", ""))
    }

    // The next reminder: the custom time only when customTimeSet, today while still ahead,
    // otherwise after the period (1, 7 or 28 days), and one pending alarm however often it is scheduled.
    @Test
    fun nextReminderTimeAndReplacement() {
        val prefs = SharedPref(app)
        val now = Calendar.getInstance()
        val minute = now[Calendar.MINUTE]
        // Shift 1 targets the next hour today, 0 to 3_600_000 ms ahead. Shift 23 targets an hour
        // already past, so the alarm goes to tomorrow, 79_200_000 to 82_800_000 ms ahead. Each
        // time, single() shows that the earlier alarm was replaced.
        for (shift in listOf(1, 23)) {
            val hour = (now[Calendar.HOUR_OF_DAY] + shift) % 24
            prefs.putString("selectedTime", "$hour:$minute")
            prefs.putBoolean("customTimeSet", true)
            RemindersManager.startReminder(app)
            val alarm = alarms.scheduledAlarms.single()
            val at = calendarAt(alarm.triggerAtTime)
            assertEquals(listOf(hour, minute, 0), listOf(at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE], at[Calendar.SECOND]))
            val ahead = alarm.triggerAtTime - System.currentTimeMillis()
            assertTrue("shift $shift: $ahead ms ahead", ahead in (shift - 1) * 3600_000L..shift * 3600_000L)
        }

        val hour = (now[Calendar.HOUR_OF_DAY] + 23) % 24
        prefs.putString("selectedTime", "$hour:$minute")
        for ((period, days) in listOf("Weekly" to 7, "Monthly" to 28)) {
            prefs.putString("selectTimePeriod", period)
            RemindersManager.startReminder(app)
            // When the time has already passed today, the alarm lands a whole period later, so
            // days - 1 days are taken off before the check. For example, at 10:15:20 with 9:15 and
            // Weekly, the alarm is 7 days less 1 h 20 s ahead; less 6 days, that is 22 h 59 min 40
            // s. If the hour wrapped past midnight (now 0h, time 23h), the alarm is still today
            // and nothing is taken off.
            val passed = if (hour < now[Calendar.HOUR_OF_DAY]) days - 1 else 0
            val ahead = alarms.scheduledAlarms.single().triggerAtTime - System.currentTimeMillis()
            assertTrue("$period: $ahead ms ahead", ahead - passed * dayMs in 22 * 3600_000L..23 * 3600_000L)
        }

        prefs.putString("selectTimePeriod", "Daily")
        prefs.putBoolean("customTimeSet", false)
        RemindersManager.startReminder(app)
        val alarm = alarms.scheduledAlarms.single()
        val at = calendarAt(alarm.triggerAtTime)
        // Without customTimeSet the stored time is ignored, and the alarm falls at 11:00:10,
        // repeats daily and targets AlarmBroadCast.
        assertEquals(listOf(11, 0, 10), listOf(at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE], at[Calendar.SECOND]))
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in 1..dayMs)
        assertEquals(dayMs, alarm.interval)
        assertEquals(AlarmBroadCast::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)
    }

    // With the reminder off, even with a time of the user's, a stray alarm posts nothing and
    // schedules nothing.
    @Test
    fun alarmWhileReminderOffDoesNothing() {
        SharedPref(app).putBoolean("isReminderOn", false)
        SharedPref(app).putBoolean("customTimeSet", true)
        // The receiver is called directly, with no alarm scheduled beforehand.
        AlarmBroadCast().onReceive(app, Intent(app, AlarmBroadCast::class.java))
        assertTrue(notifications.allNotifications.isEmpty())
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
