package com.example.chatdiary

import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.data.local.data_store.TopLevel
import com.example.chatdiary.data.local.shared_pref.SharedPref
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 15 (Theme tab) and 18 (fonts and font size). */
@RunWith(RobolectricTestRunner::class)
class ThemesFontsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharedPref(app)
    private val store get() = TopLevel(app).onCreate()

    @Before
    fun setUp() {
        singleClick = false
    }

    /** The data store outlives a test in this JVM: leave it as a fresh install has it. */
    @After
    fun tearDown() {
        store.writePosition(app, 0)
        store.writeFontPosition(app, 0)
        awaitStored(0, store::readPosition)
        awaitStored(0, store::readFontPosition)
        stopKoin()
    }

    /** The data store writes on a background thread: reads until it holds [expected] or 5 s pass. */
    private fun <T> awaitStored(expected: T, read: (Context) -> Flow<T>): T {
        val end = System.currentTimeMillis() + 5000
        var value = runBlocking { read(app).first() }
        while (value != expected && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            value = runBlocking { read(app).first() }
        }
        return value
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun openThemeTab(): org.robolectric.android.controller.ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(500)
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.themeFragment
        idle(500)
        return controller
    }

    @Test
    fun themeTabAppliesThePickedTheme() {
        val controller = openThemeTab()
        controller.get().findViewById<RecyclerView>(R.id.rvThemes).row(1)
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
        assertEquals(View.GONE, list.row(1).findViewById<View>(R.id.imgLock).visibility)
        assertEquals(View.VISIBLE, list.row(2).findViewById<View>(R.id.imgLock).visibility)

        list.row(0).findViewById<View>(R.id.layoutTheme).performClick()
        idle(1000)
        assertEquals(activity.getString(R.string.already_selected), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        list.row(2).findViewById<View>(R.id.layoutTheme).performClick()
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
        val (position, name, asset) = if (stored == 1) Triple(0, "Poppins", "fonts/Poppins-Regular.ttf")
        else Triple(1, "Port Lligat Sans", "fonts/port_lligat_sans_regular.ttf")

        val controller = Robolectric.buildActivity(FontsActivity::class.java).setup()
        idle(500)
        controller.get().findViewById<RecyclerView>(R.id.rcFontsFamily).row(position)
            .findViewById<View>(R.id.containerFontFamily).performClick()
        idle(3000)
        idle(500)

        assertEquals(name, prefs.getString("fontName", null))
        assertEquals(asset, shadowOf(Typeface.SERIF).fontDescription.familyName)
        assertEquals(position, awaitStored(position, store::readFontPosition))
    }

    @Test
    fun paidFontOpensThePaywallForUnpaidUser() {
        val activity = Robolectric.buildActivity(FontsActivity::class.java).setup().get()
        idle(500)
        val row = activity.findViewById<RecyclerView>(R.id.rcFontsFamily).row(2)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.imgLock).visibility)
        row.findViewById<View>(R.id.containerFontFamily).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, next.component?.className)
        assertEquals("font", next.getStringExtra("from_activity"))
        assertTrue(activity.isFinishing)
        assertEquals(null, prefs.getString("fontName", null))
    }

    @Test
    fun fontSizeIsPickedFromSettingsAndScalesText() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val list = settings.findViewById<RecyclerView>(R.id.rvSetting)
        val end = System.currentTimeMillis() + 5000
        while (list.adapter!!.itemCount < 8 && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        list.row(7).findViewById<View>(R.id.container).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.imgSelectedMedium).visibility)

        singleClick = false
        dialog.findViewById<View>(R.id.layoutMedium).performClick()
        assertEquals(settings.getString(R.string.already_selected), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        singleClick = false
        dialog.findViewById<View>(R.id.layoutLarge).performClick()
        idle(500)
        assertFalse(dialog.isShowing)
        assertEquals("Large", prefs.getString("fontSizeSelection", "Medium"))

        val next = Robolectric.buildActivity(MoodPackActivity::class.java).setup().get()
        assertEquals(1.2f, next.resources.configuration.fontScale, 0.001f)
    }
}
