/*
 * Robolectric tests for MoodPackActivity. Choosing a free pack saves it in shared preferences and
 * the DataStore, and packs at positions 2 to 4 stay locked until the user is subscribed. The
 * DataStore keeps its contents across tests in the same JVM. So the After method writes the
 * default pack back and waits until both values read back, and pickedPackIsSaved picks whichever
 * free pack is not already stored.
 */
package com.example.chatdiary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 19: mood packs. */
@RunWith(RobolectricTestRunner::class)
class MoodPackTest : AppTestBase() {
    /** The data store outlives a test in this JVM: leave it as a fresh install has it. */
    @After
    fun resetStoredPack() {
        store.writeMoodPack(app, "Mood Pack 1")
        store.writeMoodPackPosition(app, 0)
        awaitStored("Mood Pack 1" to 0)
    }

    /**
     * Reads the pack name and its position from two separate Flows and pairs them, so one
     * comparison covers both.
     */
    private fun awaitStored(expected: Pair<String, Int>) =
        awaitValue(expected, 0) { runBlocking { store.readMoodPack(app).first() to store.readMoodPackPosition(app).first() } }

    private fun MoodPackActivity.row(position: Int) = findViewById<RecyclerView>(R.id.rvMoodPack).measuredRow(position)

    @Test
    fun pickedPackIsSaved() {
        // Another test in this JVM may have left a pack stored: pick the free pack that is not.
        val stored = runBlocking { store.readMoodPackPosition(app).first() }
        // If position 1 (Mood Pack 2) is stored, position 0 (Mood Pack 1) is picked, otherwise
        // position 1. Either way the save must change the stored value.
        val position = if (stored == 1) 0 else 1
        val title = "Mood Pack ${position + 1}"

        val activity = launch(MoodPackActivity::class.java)
        idle(500)
        activity.row(position).findViewById<View>(R.id.layoutMoodPack).performClick()
        // A dialog shows while the pick is being applied and is closed once it is done.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idle(3000)

        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(title, prefs.getString("moodPackName", null))
        assertEquals(title to position, awaitStored(title to position))
    }

    @Test
    fun packsThreeToFiveAreLockedUntilPaid() {
        val activity = launch(MoodPackActivity::class.java)
        idle(500)
        // Position 1 shows no lock, while positions 2 to 4, the third to fifth packs, do.
        assertEquals(View.GONE, activity.row(1).findViewById<View>(R.id.imgLock).visibility)
        for (position in 2..4) {
            assertEquals(View.VISIBLE, activity.row(position).findViewById<View>(R.id.imgLock).visibility)
        }
        activity.row(2).findViewById<View>(R.id.layoutMoodPack).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, next.component?.className)
        assertEquals("moodpack", next.getStringExtra("from_activity"))
        // Clicking a locked pack starts the paywall with from_activity moodpack and finishes this
        // screen.
        assertTrue(activity.isFinishing)

        updateSubscriptionStatus(app, true)
        // singleClick is shared global state; it is cleared so that the click on the next screen
        // is handled.
        singleClick = false
        val paid = launch(MoodPackActivity::class.java)
        idle(500)
        assertEquals(View.GONE, paid.row(4).findViewById<View>(R.id.imgLock).visibility)
        paid.row(4).findViewById<View>(R.id.layoutMoodPack).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(paid.isFinishing)
    }
}
