/*
 * Drives RecyclerBinActivity through recovering, deleting forever and emptying the bin, and checks
 * the items and chats tables directly through SQL. Four items are stored: A to C are binned with
 * isDeleted 1, and D is live with 0. Each item has one chat whose foreignKey is the item's name,
 * so entryKeys shows which items still have entries.
 */
package com.example.chatdiary

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.data.local.room_db.entity.Chats
import com.example.chatdiary.data.local.room_db.entity.Items
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.ui.activities.RecyclerBinActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecycleBinTest : AppTestBase() {
    /**
     * Names of the items with the given isDeleted flag, sorted so that the lists compare in a
     * fixed order.
     */
    private fun names(deleted: Int) = io {
        db().query("SELECT name FROM items WHERE isDeleted = ? ORDER BY name", arrayOf(deleted))
            .use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }
    }

    private fun entryKeys() = io {
        db().query("SELECT foreignKey FROM chats ORDER BY foreignKey", null)
            .use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }
    }

    /**
     * Finds the first adapter position whose bound title equals title, throwing if none matches,
     * and long-presses that row to open its menu.
     */
    private fun RecyclerView.longPress(title: String) {
        val position = (0 until adapter!!.itemCount).first {
            row(it).findViewById<TextView>(R.id.tvDiaryTitle).text.toString() == title
        }
        row(position).findViewById<View>(R.id.constraintLayout2).performLongClick()
    }

    @Test
    fun recoverDeleteForeverAndEmptyTheBinWithTheirEntries() {
        io {
            for ((name, deleted) in listOf("A" to 1, "B" to 1, "C" to 1, "D" to 0)) {
                db().itemDao().addItem(Items(name, name, "Happy", deleted, 1L))
                db().chatDao().addChat(Chats(0, 0, name, "entry of $name", "", emptyList(), 1L))
            }
        }
        val bin = launch(RecyclerBinActivity::class.java)
        val list = bin.findViewById<RecyclerView>(R.id.rvDeletedItems)
        waitFor("three binned") { list.adapter?.itemCount == 3 }

        list.longPress("A")
        pickMenu(R.id.recover)
        click(latestDialog().findViewById(R.id.btnClear))
        waitFor("A recovered") { names(0) == listOf("A", "D") }
        waitFor("two binned") { list.adapter?.itemCount == 2 }

        list.longPress("B")
        pickMenu(R.id.deleteForever)
        click(latestDialog().findViewById(R.id.btnClear))
        // Deleting B forever removes both its item and its chat, so only C stays binned and the
        // keys drop from A, B, C, D to A, C, D.
        waitFor("B gone with its entries") { names(1) == listOf("C") && entryKeys() == listOf("A", "C", "D") }

        click(bin.findViewById<View>(R.id.toolbar).findViewById(R.id.imgSetting))
        click(latestDialog().findViewById(R.id.btnClear))
        // Emptying the bin removes C and its chat too, while the recovered A and the live D keep
        // theirs.
        waitFor("bin emptied with its entries") { names(1).isEmpty() && entryKeys() == listOf("A", "D") }
        assertEquals(listOf("A", "D"), names(0))
        waitFor("empty bin shown") { bin.findViewById<View>(R.id.containerEmpty).visibility == View.VISIBLE }

        // Leaving the bin stores how many diaries are left in it.
        bin.onBackPressedDispatcher.onBackPressed()
        idle(300)
        // The count is stored as a string, so an empty bin reads "0".
        waitFor("bin count saved") { SharedPref(bin).getString("deletedRows", "") == "0" }
    }
}
