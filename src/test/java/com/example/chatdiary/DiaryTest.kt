/*
 * Walks through the home screen of MainActivity: creating a diary through the title-and-mood
 * dialog, title clashes, the list with search, editing, and moving a diary to the bin. It also
 * checks how many lifecycle observers and mood readers the home view keeps over time. home()
 * launches the main screen and takes the HomeFragment out of the navigation host. The chosen mood
 * lives in a store apart from the dialog, so the tests wait for the store to read back the
 * expected name before they save. Results are checked in the items table and in the ChatActivity
 * intent, with item_title as the key and item_title_name as the title shown.
 */
package com.example.chatdiary

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.data.local.room_db.entity.Items
import com.example.chatdiary.ui.activities.ChatActivity
import com.example.chatdiary.ui.activities.MainActivity
import com.example.chatdiary.ui.fragment.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DiaryTest : AppTestBase() {
    private fun home(): Pair<MainActivity, HomeFragment> {
        val main = launch(MainActivity::class.java)
        idle(500)
        val host = main.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        // The host's first child fragment is cast to HomeFragment, so the test relies on home
        // being the start screen.
        return main to host.childFragmentManager.fragments.first() as HomeFragment
    }

    /** Lets the mood written on a background thread reach the dialog's collector. */
    private fun moodStored(mood: String) {
        // Retries until the store's first read equals the mood, then idles so the dialog sees it
        // before a save.
        awaitValue(mood) { runBlocking { store.readEmojiName(app).first() } }
        idle(100)
    }

    private fun createDiary(main: MainActivity, title: String): Intent {
        // A touch on the home container opens the new-diary dialog.
        touch(main.findViewById(R.id.containerHome))
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.edtDiaryTitle).setText(title)
        idle(100)
        val emojis = dialog.findViewById<RecyclerView>(R.id.rvEmojis)
        assertEquals(View.VISIBLE, emojis.visibility)
        click(emojis.row(4)) // "Love" in Mood Pack 1
        click(dialog.findViewById(R.id.btnNext))
        // Waits until an activity has been started and returns its intent.
        return waitFor("ChatActivity") { shadowOf(main).nextStartedActivity }
    }

    @Test
    fun createDiaryOpensItsChat() {
        val (main, _) = home()
        val intent = createDiary(main, "Trip")

        assertEquals(ChatActivity::class.java.name, intent.component?.className)
        assertEquals("Trip", intent.getStringExtra("item_title"))
        val saved = waitFor("Items row") { io { db().itemDao().findByName("Trip") } }
        // The timestamp is taken from the saved row because it is set at save time; every other
        // field is checked, with both name and updatedName equal to the typed title.
        assertEquals(Items("Trip", "Trip", "Love", 0, saved.timeStamp), saved)

        val chat = launch(ChatActivity::class.java, intent = intent)
        assertEquals("Trip", chat.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun takenTitleGetsSuffixAndTheChatOpensOnTheSavedOne() {
        // A diary named Trip already exists, so the new one has to take another key.
        io { db().itemDao().addItem(Items("Trip", "Trip", "Sad", 0, 1L)) }
        val (main, _) = home()
        val key = createDiary(main, "Trip").getStringExtra("item_title")!!

        assertNotEquals("Trip", key)
        assertTrue(key.startsWith("Trip"))
        // Two rows outside the bin: the old Trip and the suffixed one.
        waitFor("suffixed row") { io { db().itemDao().countRows(0) } == 2 }
        assertEquals(key, io { db().itemDao().findByName(key) }?.name)
    }

    @Test
    fun homeListsDiariesNotInTheBinSearchesAndOpensOne() {
        // Binned has the deleted flag set, so home should list only Alpha and Beta.
        io {
            db().itemDao().addItem(Items("Alpha", "Alpha", "Happy", 0, 1L))
            db().itemDao().addItem(Items("Beta", "Beta days", "Sad", 0, 1L))
            db().itemDao().addItem(Items("Binned", "Binned", "Sad", 1, 1L))
        }
        val (main, home) = home()
        val list = home.binding.rvDiaryItems
        waitFor("two diaries") { list.adapter?.itemCount == 2 }

        // "Bet" matches Beta, whose shown title is "Beta days".
        home.binding.edtSearch.setText("Bet")
        idle(100)
        assertEquals(1, list.adapter?.itemCount)
        val row = list.row(0)
        assertEquals("Beta days", row.findViewById<TextView>(R.id.tvDiaryTitle).text.toString())

        click(row.findViewById(R.id.constraintLayout2))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component?.className)
        // The key is the stored name "Beta" and the shown title is its updatedName.
        assertEquals("Beta", intent.getStringExtra("item_title"))
        assertEquals("Beta days", intent.getStringExtra("item_title_name"))
    }

    /** Each cleared search puts the whole list back from the one observer the list has. */
    @Test
    fun clearingTheSearchPutsBackTheWholeListWithNoNewObserver() {
        io {
            db().itemDao().addItem(Items("Alpha", "Alpha", "Happy", 0, 1L))
            db().itemDao().addItem(Items("Beta", "Beta", "Sad", 0, 1L))
        }
        val (_, home) = home()
        val list = home.binding.rvDiaryItems
        waitFor("two diaries") { list.adapter?.itemCount == 2 }
        val lifecycle = home.viewLifecycleOwner.lifecycle as LifecycleRegistry
        // The count before any search is the baseline that must still hold after three rounds of
        // searching and clearing.
        val observers = lifecycle.observerCount

        for (time in 1..3) {
            home.binding.edtSearch.setText("Bet")
            idle(100)
            assertEquals(1, list.adapter?.itemCount)
            home.binding.edtSearch.setText("")
            waitFor("whole list") { list.adapter?.itemCount == 2 }
        }
        assertEquals(observers, lifecycle.observerCount)
    }

    /** Home's view made again (after the mood tracker) adds no reader of the stored mood: the old view's reader ended with it. */
    @Test
    fun aRemadeHomeViewReadsTheMoodOnce() {
        val readers = { name: String ->
            val mood = "$name ${System.nanoTime()}"
            store.writeEmojiName(app, mood)
            moodStored(mood)
            idle(500)
            ShadowLog.getLogsForTag("TAG").count { it.msg == "emojiName: $mood" }
        }
        val (main, _) = home()
        val before = readers("Calm")
        // Going to the mood tracker and back makes the home view again; the count of readers of
        // one new mood must match the count before.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.moodTrackFragment
        idle(1000)
        main.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        assertEquals(before, readers("Excited"))
    }

    @Test
    fun editTitleAndMoodThenDeleteToTheBin() {
        io { db().itemDao().addItem(Items("Alpha", "Alpha", "Happy", 0, 1L)) }
        val (_, home) = home()
        val list = home.binding.rvDiaryItems
        waitFor("diary") { list.adapter?.itemCount == 1 }

        list.row(0).findViewById<View>(R.id.constraintLayout2).performLongClick()
        pickMenu(R.id.edit)
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.edtDiaryTitle).setText("Alpha trip")
        click(dialog.findViewById<RecyclerView>(R.id.rvEmojis).row(0)) // "Angry"
        // Waits for "Angry" to reach the store before the save, so the edit stores that mood.
        moodStored("Angry")
        click(dialog.findViewById(R.id.btnNext))
        // The row is still found by its key "Alpha" while only updatedName changes.
        val edited = waitFor("edit") { io { db().itemDao().findByName("Alpha") }?.takeIf { it.updatedName == "Alpha trip" } }
        assertEquals("Angry", edited.emoji)
        waitFor("new title shown") { list.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<TextView>(R.id.tvDiaryTitle)?.text?.toString() == "Alpha trip" }

        // A title-only edit takes the mood reset after the last save: "Happy", which every reader knows.
        list.row(0).findViewById<View>(R.id.constraintLayout2).performLongClick()
        pickMenu(R.id.edit)
        latestDialog().findViewById<EditText>(R.id.edtDiaryTitle).setText("Alpha days")
        // Waits for the reset "Happy" so the title-only save is checked against a known mood.
        moodStored("Happy")
        click(latestDialog().findViewById(R.id.btnNext))
        assertEquals("Happy", waitFor("title-only edit") { io { db().itemDao().findByName("Alpha") }?.takeIf { it.updatedName == "Alpha days" } }.emoji)

        list.row(0).findViewById<View>(R.id.constraintLayout2).performLongClick()
        pickMenu(R.id.delete)
        click(latestDialog().findViewById(R.id.btnClear))
        // Deleting sets the bin flag rather than removing the row, so one row counts as binned and
        // the home list becomes empty.
        waitFor("binned") { io { db().itemDao().countRows(1) } == 1 }
        waitFor("home empty") { list.adapter?.itemCount == 0 }
        assertEquals(View.VISIBLE, home.binding.containerEmpty.visibility)
    }
}
