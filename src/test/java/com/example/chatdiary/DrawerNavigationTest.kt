/*
 * Robolectric tests that drive MainActivity's navigation drawer, bottom tabs and back handling
 * through its real views. Each test launches the activity with start and acts through clicks or
 * menu actions. It then reads what followed: the next started Intent from the activity's shadow,
 * the latest dialog, stored preferences or the NavHostFragment's current destination. drawerItem
 * and rate each pop the next started Intent, so every check sees only the Intent its own action
 * produced. isShowConsentButton is global state that the first test sets before launch and expects
 * the consent icon to clear.
 */
package com.example.chatdiary

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import com.example.chatdiary.ui.activities.MainActivity
import com.example.chatdiary.ui.activities.SettingActivity
import com.example.chatdiary.ui.activities.intro_screens.LanguagesActivity
import com.example.chatdiary.utils.isShowConsentButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DrawerNavigationTest : AppTestBase() {
    /**
     * Launches MainActivity and lets pending work run before returning it. By default it uses a
     * plain Intent; a custom one carries extras such as FromSettingScreen.
     */
    private fun start(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity =
        launch(MainActivity::class.java, intent = intent).also { idle() }

    /**
     * Fires a drawer menu item as if tapped, then pops the next started Intent. A null result
     * means the item started no activity; rate ignores this result and reads the rateUs sheet
     * instead.
     */
    private fun drawerItem(main: MainActivity, id: Int): Intent? {
        main.findViewById<NavigationView>(R.id.navigationDrawer).menu.performIdentifierAction(id, 0)
        idle()
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Fills in the rateUs sheet with the stars and feedback, presses Continue and checks the sheet
     * closed. It returns whatever activity the sheet started.
     */
    private fun rate(main: MainActivity, stars: Float, feedback: String): Intent? {
        drawerItem(main, R.id.rateUs)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RatingBar>(R.id.ratingBar).rating = stars
        sheet.findViewById<EditText>(R.id.edtFeedback).setText(feedback)
        click(sheet.findViewById(R.id.btnContinue))
        assertFalse(sheet.isShowing)
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Gives the id of the NavHostFragment's current destination, or null when there is none. The
     * cast throws if R.id.fragment holds another fragment type.
     */
    private fun destination(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /**
     * Only MainActivity is accepted; the cast throws for any other Activity. Going through
     * onBackPressedDispatcher runs the back callbacks the activity registered.
     */
    private fun back(main: Activity) {
        (main as MainActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }

    // Job 22: the drawer opens from the menu icon and each item does its part.
    @Test
    fun drawerItemsOpenTheirTargets() {
        // Set before launch so the drawer shows the consent icon checked at the end of the test.
        // The click there must clear this global flag.
        isShowConsentButton = true
        val main = start()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        click(main.findViewById(R.id.imgMenu))
        // The drawer slides open by animation. Calling computeScroll for 40 frames, with idle
        // between them, steps the slide to its end so that isDrawerOpen can be checked.
        for (frame in 0 until 40) {
            drawer.computeScroll()
            idle(20)
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // The footer reads the version label, a space, then 1.0.
        assertEquals("${app.getString(R.string.version)} 1.0", main.findViewById<TextView>(R.id.nav_footer_textview).text.toString())

        val languages = drawerItem(main, R.id.languages)!!
        assertEquals(LanguagesActivity::class.java.name, languages.component?.className)
        assertEquals("main", languages.getStringExtra("from_activity"))
        val privacy = drawerItem(main, R.id.privacyPolicy)!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https", privacy.data?.scheme)
        val share = drawerItem(main, R.id.shareApp)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // getParcelableExtra(String) is deprecated from API 33. The share chooser wraps the real
        // send Intent under EXTRA_INTENT, and that Intent's text must name the app.
        @Suppress("DEPRECATION")
        val shared = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.getString(R.string.app_name)))

        val store = rate(main, 5f, "")!!
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), store.data)
        val mail = rate(main, 3f, "More fonts please")!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("More fonts please", mail.getStringExtra(Intent.EXTRA_TEXT))

        // The camera permission is granted before the header click. The picked URI is served three
        // bytes so the copy can be compared byte for byte.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val picked = Uri.parse("content://media.example/picked/2")
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream(byteArrayOf(7, 8, 9)))
        click(main.findViewById<NavigationView>(R.id.navigationDrawer).getHeaderView(0).findViewById(R.id.containerSetting))
        val chooser = shadowOf(main).nextStartedActivityForResult.intent
        // Delivers the picked URI as the chooser's result, as a picker would. The app must then
        // copy it to profileImage.jpg in filesDir and store that path under imageUri.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(picked))
        val copy = File(main.filesDir, "profileImage.jpg")
        assertArrayEquals(byteArrayOf(7, 8, 9), copy.readBytes())
        assertEquals(copy.absolutePath, prefs.getString("imageUri", ""))

        val consent = main.findViewById<View>(R.id.ic_consent_form)
        assertEquals(View.VISIBLE, consent.visibility)
        click(consent)
        assertFalse(isShowConsentButton)
    }

    // Job 23: back on Home asks before leaving; No stays, Yes closes the app.
    @Test
    fun backOnHomeAsksBeforeExit() {
        val main = start()
        back(main)
        // Back on Home shows the exit sheet instead of finishing. No closes the sheet and the
        // activity stays; Yes finishes it.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        click(sheet.findViewById(R.id.btnNo))
        assertFalse(sheet.isShowing)
        assertFalse(main.isFinishing)
        back(main)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes))
        assertTrue(main.isFinishing)
    }

    // Back from the other tabs returns Home, an open drawer closes first, and a Main opened from
    // Settings goes back there.
    @Test
    fun backNavigatesBetweenTabs() {
        val main = start()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Each pass selects a tab, checks the nav graph moved there, then expects back to land on
        // homeFragment.
        for (tab in listOf(R.id.moodTrackFragment, R.id.themeFragment)) {
            tabs.selectedItemId = tab
            idle()
            assertEquals(tab, destination(main))
            back(main)
            assertEquals(R.id.homeFragment, destination(main))
        }
        // Recorded so the back press below can be shown to open no new dialog. With the drawer
        // open, back only closes it and starts no activity.
        val dialogs = ShadowDialog.getShownDialogs().size
        click(main.findViewById(R.id.imgMenu))
        back(main)
        assertFalse(main.findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START))
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertNull(shadowOf(main).nextStartedActivity)

        // The FromSettingScreen extra makes Main open on themeFragment. Back from there starts
        // SettingActivity and finishes Main instead of returning Home.
        val fromSettings = start(Intent(app, MainActivity::class.java).putExtra("FromSettingScreen", "1"))
        assertEquals(R.id.themeFragment, destination(fromSettings))
        back(fromSettings)
        assertEquals(SettingActivity::class.java.name, shadowOf(fromSettings).nextStartedActivity.component?.className)
        assertTrue(fromSettings.isFinishing)
    }
}
