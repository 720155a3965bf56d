package com.example.chatdiary

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.data.local.room_db.database.DatabaseClass
import com.example.chatdiary.utils.singleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

internal object DiaryTestKit {
    // Shared by the diary, chat, mood and bin tests: the app's database, the clock and the views.

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets background work (Room, DataStore) land: idles the main looper until [get] answers, 5 s at most. */
    fun <T : Any> waitFor(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle(100)
            get()?.let { if (it != false) return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun db(): DatabaseClass = DatabaseClass.getDatabase(RuntimeEnvironment.getApplication())

    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Each test gets its own database file, so the app's singleton is reopened. */
    fun resetApp() {
        DatabaseClass.INSTANCE?.close()
        DatabaseClass.INSTANCE = null
        singleClick = false
    }

    fun click(view: View) {
        assertTrue(view.performClick())
        idle(1000)
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Taps [itemId] in the popup menu on screen, as a finger would. */
    fun pickMenu(itemId: Int) {
        idle(100)
        val window = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(window.isShowing)
        val list = listIn(window.contentView)!!
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        idle(1000)
    }

    private fun listIn(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }

    fun RecyclerView.row(position: Int): View {
        idle(100)
        return waitFor("row $position") { findViewHolderForAdapterPosition(position)?.itemView }
    }
}
