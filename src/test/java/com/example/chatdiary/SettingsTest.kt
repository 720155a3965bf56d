/*
 * Checks the settings screen: the status text of its 8 rows, the profile name dialog and the
 * profile photo pick. Values are put in SharedPref and the database before the screen or adapter
 * is built. statuses reads each row's text by binding it, so the checks see the text as bound
 * rather than the model values. clearPurchase resets the purchase status after each test.
 */
package com.example.chatdiary

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.FrameLayout
import com.example.chatdiary.data.local.adapters.SettingAdapter
import com.example.chatdiary.data.local.room_db.entity.Items
import com.example.chatdiary.ui.activities.SettingActivity
import com.example.chatdiary.utils.Lists
import com.example.chatdiary.utils.updateSubscriptionStatus
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTestBase() {
    @After
    fun clearPurchase() {
        updateSubscriptionStatus(app, false)
    }

    /** Each row's status as the adapter binds it. */
    private fun statuses(adapter: SettingAdapter): List<String> {
        // One detached parent serves every holder. bindViewHolder fills each holder from the
        // adapter's list and the stored values, and the shown text is read back.
        val parent = FrameLayout(app)
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(parent, 0)
            adapter.bindViewHolder(holder, position)
            holder.binding.tvCategoryStatus.text.toString()
        }
    }

    // Job 16: name and photo of the profile, and the rows' states from SharedPref and the bin count.
    @Test
    fun settingsShowProfileAndEachRowState() {
        val dao = db().itemDao()
        val binned = io {
            // The names carry nanoTime so that each one is unique. The expected row text uses
            // whatever countRows(1) returns, followed by "Journal", rather than a fixed count.
            dao.addItem(Items("binned-${System.nanoTime()}", "Old", "Sad", 1, 1L))
            dao.addItem(Items("live-${System.nanoTime()}", "New", "Happy", 0, 2L))
            dao.countRows(1)
        }
        prefs.apply {
            putBoolean("isPasswordEnable", true)
            putString("reminderOnOff", "OFF")
            putString("moodPackName", "Mood Pack 3")
            putString("themeName", "IRIS BLUE")
            putString("fontName", "Quantico")
            putString("fontSizeSelection", "Large")
        }
        val activity = launch(SettingActivity::class.java)
        val adapter = activity.settingAdapter!!
        waitFor("the setting rows") { adapter.itemCount == 8 }
        // The stored theme "IRIS BLUE" is shown as "Iris Blue"; the other values are shown as
        // stored.
        assertEquals(
            listOf("Free Member", "Enable", "$binned Journal", "OFF", "Mood Pack 3", "Iris Blue", "Quantico", "Large"),
            statuses(adapter)
        )

        click(activity.binding.imgEdit, 0)
        val nameDialog = ShadowDialog.getLatestDialog()
        // The name is typed with spaces around it and is shown trimmed.
        nameDialog.findViewById<EditText>(R.id.edtName).setText("  Asha  ")
        click(nameDialog.findViewById(R.id.btnSetName), 0)
        waitFor("the new name") { activity.binding.tvUserName.text.toString() == "Asha" }
        assertEquals("Asha", activity.binding.tvUserName.text.toString())

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val picked = Uri.parse("content://media.example/picked/1")
        val bytes = byteArrayOf(1, 2, 3, 4)
        // The picked content URI serves these four bytes. After the ACTION_OPEN_DOCUMENT result
        // returns the URI, the screen copies the bytes into filesDir/profileImage.jpg and stores
        // that file's absolute path under imageUri.
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream(bytes))
        click(activity.binding.addPhoto, 0)
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, chooser.action)
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(picked))
        val copy = File(activity.filesDir, "profileImage.jpg")
        assertArrayEquals(bytes, copy.readBytes())
        assertEquals(copy.absolutePath, prefs.getString("imageUri", ""))
    }

    // Rows with nothing stored, or with values the lists do not know, and the membership row.
    @Test
    fun rowStatesFallBackAndMembershipRowFollowsPurchase() {
        // With nothing stored, the list holds the defaults, including "Empty Journal" for an empty
        // bin.
        assertEquals(
            listOf("Free Member", "Disable", "Empty Journal", "ON", "Mood Pack 1", "Default", "Poppins", "Medium"),
            Lists.getSettingList(app).map { it.categoryStatus }
        )
        prefs.apply {
            putString("themeName", "NO SUCH THEME")
            putString("fontName", "No Such Font")
            putString("fontSizeSelection", "Huge")
        }
        val adapter = SettingAdapter(app, object : com.example.chatdiary.interfaces.OnSettingItemClick {
            override fun onItemClick(position: Int, model: com.example.chatdiary.data.local.model.SettingModel) {}
        })
        // The list is built before the purchase is recorded, yet row 0 reads "Premium Member", so
        // binding reads the purchase state itself. Unknown theme and font names fall back to
        // "Default" and "Poppins", and the unknown size "Huge" falls back to "Small".
        adapter.list = Lists.getSettingList(app)
        updateSubscriptionStatus(app, true)
        val shown = statuses(adapter)
        assertEquals("Premium Member", shown[0])
        assertEquals(listOf("Default", "Poppins", "Small"), shown.subList(5, 8))
    }
}
