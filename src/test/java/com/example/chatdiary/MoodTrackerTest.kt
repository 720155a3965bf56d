/*
 * Robolectric tests for the mood tracker tab of MainActivity, reached by switching the bottom
 * navigation to moodTrackFragment. Before each test, a fixed set of moods and entries dated some
 * days before now is written to the Room database. Each test then waits until the shown counters
 * equal the values those rows give for the chosen period. A default uncaught exception handler
 * records any crash on any thread during a test. The After method restores the old handler and
 * fails the test if a crash was recorded.
 */
package com.example.chatdiary

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.example.chatdiary.data.local.room_db.entity.Chats
import com.example.chatdiary.data.local.room_db.entity.Items
import com.example.chatdiary.ui.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoodTrackerTest : AppTestBase() {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private val day = 86_400_000L

    /** The last exception no code caught, on any thread: on a device it ends the app, so each test fails on one. */
    private var crash: Throwable? = null
    /**
     * Saved when the test is constructed so that noCrash can restore it.
     */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun catchCrashes() = Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }

    @After
    fun noCrash() {
        // Restored before the assertion, so a failing test does not leave the recording handler
        // installed.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertNull(crash)
    }

    @Before
    fun addMoodsAndEntries() {
        val now = System.currentTimeMillis()
        io {
            // Moods: Angry today, Love 10 and 40 days ago.
            db().itemDao().addItem(Items("a", "a", "Angry", 0, now))
            db().itemDao().addItem(Items("b", "b", "Love", 0, now - 10 * day))
            db().itemDao().addItem(Items("c", "c", "Love", 0, now - 40 * day))
            // Entries: text today, 20 and 40 days ago; a single image today, a multi-image 40 days ago.
            for (age in listOf(0, 20, 40)) db().chatDao().addChat(Chats(0, 0, "a", "t$age", "", emptyList(), now - age * day))
            db().chatDao().addChat(Chats(0, 1, "a", "", "/x.png", emptyList(), now))
            db().chatDao().addChat(Chats(0, 2, "c", "", "", listOf("1", "2", "3", "4"), now - 40 * day))
        }
    }

    private lateinit var main: MainActivity

    /**
     * setup runs create, start and resume. The controller is returned so a test can destroy the
     * activity later.
     */
    private fun openTracker() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        main = it.get()
        idle(500)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.moodTrackFragment
        idle(1000)
    }

    /**
     * Searches the whole window unless a container is given. A container is needed for tvCount,
     * which each status layout has.
     */
    private fun text(id: Int, inside: Int = View.NO_ID): String {
        val parent: View = if (inside == View.NO_ID) main.window.decorView else main.findViewById(inside)
        return parent.findViewById<TextView>(id).text.toString()
    }

    private fun bar(id: Int) = main.findViewById<View>(id).findViewById<SeekBar>(R.id.verticalSeekBar).progress

    /** Worst and excellent counters, score, and the journal, media and emoji counts. */
    private fun shown() = listOf(
        text(R.id.tvWorstCounter), text(R.id.tvExcellentCounter), text(R.id.tvScore),
        text(R.id.tvCount, R.id.layoutJournalStatus), text(R.id.tvCount, R.id.layoutImagesStatus),
        text(R.id.tvCount, R.id.layoutEmojisStatus)
    )

    @Test
    fun allTimeCountsMoodsEntriesAndScore() {
        openTracker()
        // All time gives worst 1 (Angry), excellent 2 (both Love), three text entries, two image
        // entries and three moods.
        waitFor("all-time counts") { shown() == listOf("1", "2", "3.7", "3", "2", "3") }
        assertEquals(main.getString(R.string.excellent_mood), text(R.id.tvMoodContent))
        assertEquals(2, bar(R.id.seekbar_excellent))
        assertEquals(1, bar(R.id.seekbar_worst))
        assertEquals("0", text(R.id.tvBadCounter))
    }

    @Test
    fun periodMenuCountsTheLastSevenAndThirtyDays() {
        openTracker()
        waitFor("all-time counts") { shown()[0] == "1" }

        click(main.findViewById<View>(R.id.toolbar).findViewById(R.id.imgSetting))
        pickMenu(R.id.seven_days)
        // Over the last 7 days only today's rows count: worst 1, excellent 0, one text entry, one
        // image entry and one mood.
        waitFor("7-day counts") { shown() == listOf("1", "0", "1.0", "1", "1", "1") }
        assertEquals(main.getString(R.string.last_seven_days), text(R.id.tvTimePeriod))
        assertEquals(main.getString(R.string.bad_mood), text(R.id.tvMoodContent))
        assertEquals(1, bar(R.id.seekbar_excellent)) // an empty bar still shows a sliver

        click(main.findViewById<View>(R.id.toolbar).findViewById(R.id.imgSetting))
        pickMenu(R.id.thirty_days)
        // The last 30 days add Love at 10 days and the text at 20 days: excellent 1, two text
        // entries, still one image entry and two moods. The 40-day rows stay out.
        waitFor("30-day counts") { shown() == listOf("1", "1", "3.0", "2", "1", "2") }
        assertEquals(main.getString(R.string.average_mood), text(R.id.tvMoodContent))
    }

    /** The user picks a period and leaves before its counts come back: the late result finds no screen to fill. */
    @Test
    fun leavingWhileAPeriodLoadsDropsItsResult() {
        val screen = openTracker()
        waitFor("all-time counts") { shown()[0] == "1" }
        // menuItemClicked is invoked directly with the seven_days id, so loading starts without
        // the popup menu.
        main.menuItemClicked!!(R.id.seven_days)
        screen.pause().stop().destroy()
        // Real sleeps let background work finish while idle runs the main looper. A crash from the
        // late result would be caught by the handler and fail noCrash.
        repeat(10) { Thread.sleep(100); idle(100) }
    }
}
