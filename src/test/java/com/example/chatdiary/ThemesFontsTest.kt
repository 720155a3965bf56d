/*
 * Covers the Theme tab of MainActivity and the fonts and font size screens. A pick writes a
 * SharedPref name and a data store position through store.writePosition or writeFontPosition. The
 * store's writes land later, so awaitStored polls the matching read flow instead of reading once.
 * Paid rows show imgLock and send an unpaid user to SubscriptionActivity, tagged with where they
 * came from, and the current screen finishes.
 */
package com.example.chatdiary

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.ui.activities.FontsActivity
import com.example.chatdiary.ui.activities.MainActivity
import com.example.chatdiary.ui.activities.MoodPackActivity
import com.example.chatdiary.ui.activities.SettingActivity
import com.example.chatdiary.ui.activities.SubscriptionActivity
import com.example.chatdiary.utils.singleClick
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 15 (Theme tab) and 18 (fonts and font size). */
@RunWith(RobolectricTestRunner::class)
class ThemesFontsTest : AppTestBase() {
    /** The data store outlives a test in this JVM: leave it as a fresh install has it. */
    @After
    fun resetStoredThemeAndFont() {
        store.writePosition(app, 0)
        store.writeFontPosition(app, 0)
        // The writes are awaited so that the next test starts from positions 0.
        awaitStored(0, store::readPosition)
        awaitStored(0, store::readFontPosition)
    }

    /**
     * Reads the first value of read's flow with runBlocking, hands that reading to awaitValue with
     * expected and 0, and returns awaitValue's result, which the tests compare with expected.
     */
    private fun <T> awaitStored(expected: T, read: (Context) -> Flow<T>) = awaitValue(expected, 0) { runBlocking { read(app).first() } }

    private fun openThemeTab(): org.robolectric.android.controller.ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(500)
        // Setting selectedItemId switches the bottom navigation to the Theme tab, as a tap would.
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.themeFragment
        idle(500)
        return controller
    }

    @Test
    fun themeTabAppliesThePickedTheme() {
        val controller = openThemeTab()
        // Row 1 is free for unpaid users. Picking it stores "BLACK PANTHER", gives the activity
        // AppTheme_black and stores position 1.
        controller.get().findViewById<RecyclerView>(R.id.rvThemes).measuredRow(1)
            .findViewById<View>(R.id.layoutTheme).performClick()
        idle(3000)
        idle(500)

        assertEquals("BLACK PANTHER", prefs.getString("themeName", "Default"))
        assertEquals(R.style.AppTheme_black, controller.get().themeResId)
        assertEquals(1, awaitStored(1, store::readPosition))
    }

    @Test
    fun themeTabLocksPaidThemesAndKeepsTheCurrentOne() {
        val activity = openThemeTab().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvThemes)
        // For an unpaid user, row 1 has no lock and row 2 is locked.
        assertEquals(View.GONE, list.measuredRow(1).findViewById<View>(R.id.imgLock).visibility)
        assertEquals(View.VISIBLE, list.measuredRow(2).findViewById<View>(R.id.imgLock).visibility)

        // Row 0 is the current theme, so picking it only shows the already_selected toast and the
        // screen stays open.
        list.measuredRow(0).findViewById<View>(R.id.layoutTheme).performClick()
        idle(1000)
        assertEquals(activity.getString(R.string.already_selected), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // The locked row opens the paywall tagged "theme" and finishes the activity, and themeName
        // is still "Default".
        list.measuredRow(2).findViewById<View>(R.id.layoutTheme).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, next.component?.className)
        assertEquals("theme", next.getStringExtra("from_activity"))
        assertTrue(activity.isFinishing)
        assertEquals("Default", prefs.getString("themeName", "Default"))
    }

    @Test
    fun pickedFontIsSavedAndApplied() {
        // Another test in this JVM may have left a font stored: pick the free font that is not.
        val stored = runBlocking { store.readFontPosition(app).first() }
        // A stored 1 picks row 0 with Poppins; any other stored value picks row 1 with Port Lligat
        // Sans.
        val (position, name, asset) = if (stored == 1) Triple(0, "Poppins", "fonts/Poppins-Regular.ttf")
        else Triple(1, "Port Lligat Sans", "fonts/port_lligat_sans_regular.ttf")

        val controller = Robolectric.buildActivity(FontsActivity::class.java).setup()
        idle(500)
        controller.get().findViewById<RecyclerView>(R.id.rcFontsFamily).measuredRow(position)
            .findViewById<View>(R.id.containerFontFamily).performClick()
        idle(3000)
        idle(500)

        assertEquals(name, prefs.getString("fontName", null))
        // Applying a font is checked through Typeface.SERIF, whose font description then names the
        // picked asset file.
        assertEquals(asset, shadowOf(Typeface.SERIF).fontDescription.familyName)
        assertEquals(position, awaitStored(position, store::readFontPosition))
    }

    @Test
    fun paidFontOpensThePaywallForUnpaidUser() {
        val activity = launch(FontsActivity::class.java)
        idle(500)
        val row = activity.findViewById<RecyclerView>(R.id.rcFontsFamily).measuredRow(2)
        // Row 2 is locked; picking it opens the paywall tagged "font", finishes the screen and
        // stores no font name.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.imgLock).visibility)
        row.findViewById<View>(R.id.containerFontFamily).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, next.component?.className)
        assertEquals("font", next.getStringExtra("from_activity"))
        assertTrue(activity.isFinishing)
        assertEquals(null, prefs.getString("fontName", null))
    }

    // The stored font changes (as a pick saves it) while rows 0 and 1 are off screen: no row shown takes the tick.
    @Test
    fun scrolledFontRowsTickOnlyTheStoredFont() {
        val list = launch(FontsActivity::class.java).findViewById<RecyclerView>(R.id.rcFontsFamily)
        idle(500)
        // 20 scrolls of 60 px move the list 1_200 px.
        repeat(20) { list.scrollBy(0, 60) } // rows 0 and 1 scroll off; their holders show rows further down
        store.writeFontPosition(app, 1)
        awaitStored(1, store::readFontPosition)
        idle(500)
        // Collects the adapter positions of attached rows whose tick is shown. The stored position
        // 1 is off screen, so the list must be empty.
        val ticked = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.imgSelected).isShown }.map { list.getChildAdapterPosition(it) }
        assertEquals(emptyList<Int>(), ticked)
    }

    @Test
    fun fontSizeIsPickedFromSettingsAndScalesText() {
        val settings = launch(SettingActivity::class.java)
        val list = settings.findViewById<RecyclerView>(R.id.rvSetting)
        // Row 7 is the font size row, and its dialog opens with Medium ticked.
        waitFor("the setting rows", 0) { list.adapter!!.itemCount >= 8 }
        list.measuredRow(7).findViewById<View>(R.id.container).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.imgSelectedMedium).visibility)

        // singleClick is a shared top-level flag, and the test clears it before each of its two
        // clicks on the dialog.
        singleClick = false
        dialog.findViewById<View>(R.id.layoutMedium).performClick()
        // Picking the current size shows the already_selected toast and keeps the dialog open;
        // picking Large closes the dialog and stores "Large".
        assertEquals(settings.getString(R.string.already_selected), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        singleClick = false
        dialog.findViewById<View>(R.id.layoutLarge).performClick()
        idle(500)
        assertFalse(dialog.isShowing)
        assertEquals("Large", prefs.getString("fontSizeSelection", "Medium"))

        val next = launch(MoodPackActivity::class.java)
        // A screen started afterwards runs with fontScale 1.2 for Large, checked to within 0.001.
        assertEquals(1.2f, next.resources.configuration.fontScale, 0.001f)
    }
}
