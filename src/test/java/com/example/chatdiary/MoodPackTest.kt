package com.example.chatdiary

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.data.local.data_store.TopLevel
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.ui.activities.MoodPackActivity
import com.example.chatdiary.ui.activities.SubscriptionActivity
import com.example.chatdiary.utils.singleClick
import com.example.chatdiary.utils.updateSubscriptionStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 19: mood packs. */
@RunWith(RobolectricTestRunner::class)
class MoodPackTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = TopLevel(app).onCreate()

    @Before
    fun setUp() {
        singleClick = false
    }

    /** The data store outlives a test in this JVM: leave it as a fresh install has it. */
    @After
    fun tearDown() {
        store.writeMoodPack(app, "Mood Pack 1")
        store.writeMoodPackPosition(app, 0)
        awaitStored("Mood Pack 1" to 0)
        stopKoin()
    }

    /** The data store writes on a background thread: reads until it holds [expected] or 5 s pass. */
    private fun awaitStored(expected: Pair<String, Int>): Pair<String, Int> {
        val end = System.currentTimeMillis() + 5000
        var value = runBlocking { store.readMoodPack(app).first() to store.readMoodPackPosition(app).first() }
        while (value != expected && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            value = runBlocking { store.readMoodPack(app).first() to store.readMoodPackPosition(app).first() }
        }
        return value
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun MoodPackActivity.row(position: Int): View {
        val list = findViewById<RecyclerView>(R.id.rvMoodPack)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun pickedPackIsSaved() {
        // Another test in this JVM may have left a pack stored: pick the free pack that is not.
        val stored = runBlocking { store.readMoodPackPosition(app).first() }
        val position = if (stored == 1) 0 else 1
        val title = "Mood Pack ${position + 1}"

        val activity = Robolectric.buildActivity(MoodPackActivity::class.java).setup().get()
        idle(500)
        activity.row(position).findViewById<View>(R.id.layoutMoodPack).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idle(3000)

        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(title, SharedPref(app).getString("moodPackName", null))
        assertEquals(title to position, awaitStored(title to position))
    }

    @Test
    fun packsThreeToFiveAreLockedUntilPaid() {
        val activity = Robolectric.buildActivity(MoodPackActivity::class.java).setup().get()
        idle(500)
        assertEquals(View.GONE, activity.row(1).findViewById<View>(R.id.imgLock).visibility)
        for (position in 2..4) {
            assertEquals(View.VISIBLE, activity.row(position).findViewById<View>(R.id.imgLock).visibility)
        }
        activity.row(2).findViewById<View>(R.id.layoutMoodPack).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, next.component?.className)
        assertEquals("moodpack", next.getStringExtra("from_activity"))
        assertTrue(activity.isFinishing)

        updateSubscriptionStatus(app, true)
        singleClick = false
        val paid = Robolectric.buildActivity(MoodPackActivity::class.java).setup().get()
        idle(500)
        assertEquals(View.GONE, paid.row(4).findViewById<View>(R.id.imgLock).visibility)
        paid.row(4).findViewById<View>(R.id.layoutMoodPack).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(paid.isFinishing)
    }
}
