/*
 * Follows the start of the app from SplashActivity or CompleteIntroScreensActivity through the
 * screens it opens. The SharedPref values that choose the path are isFirstOPen, IntroScreen,
 * isPasswordEnable with password, the stored purchase status and notification_per. Each test sets
 * these values, launches a screen, taps buttons and checks the next started intent: its class and
 * its from_activity extra. The last test drives the notification permission request through
 * PermissionX's RationaleDialog.
 */
package com.example.chatdiary

import android.Manifest
import android.content.pm.PackageManager
import com.example.chatdiary.ui.activities.MainActivity
import com.example.chatdiary.ui.activities.PermissionActivity
import com.example.chatdiary.ui.activities.SplashActivity
import com.example.chatdiary.ui.activities.SubscriptionActivity
import com.example.chatdiary.ui.activities.intro_screens.CompleteIntroScreensActivity
import com.example.chatdiary.ui.activities.intro_screens.IntroProfileActivity
import com.example.chatdiary.ui.activities.intro_screens.LanguagesActivity
import com.example.chatdiary.ui.activities.intro_screens.ThemeActivity
import com.example.chatdiary.ui.activities.password_screen.SetPasswordActivity
import com.example.chatdiary.utils.updateSubscriptionStatus
import com.permissionx.guolindev.dialog.RationaleDialog
import android.widget.EditText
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
class StartFlowTest : AppTestBase() {
    // Job 1: a first run goes Splash -> intro start -> Languages -> Permission -> Subscription -> profile -> theme -> Main.
    @Test
    fun firstRunWalksEveryIntroScreenToMain() {
        launch(SplashActivity::class.java)
        val intro = opens(CompleteIntroScreensActivity::class.java)
        // idle(4000) lets the intro screen's pending work run before Start is tapped.
        idle(4000)
        intro.tap(R.id.btnStart)
        val languages = opens(LanguagesActivity::class.java)
        // isFirstOPen is already true once Languages opens, so tapping Start sets it.
        assertTrue(prefs.getBoolean("isFirstOPen", false))
        languages.tap(R.id.btnNext)
        opens(PermissionActivity::class.java).tap(R.id.btnCancel)
        opens(SubscriptionActivity::class.java).tap(R.id.iv_cancel)
        val profile = opens(IntroProfileActivity::class.java)
        profile.findViewById<EditText>(R.id.edtName).setText("Ann")
        profile.tap(R.id.btnNext)
        opens(ThemeActivity::class.java).tap(R.id.btnNext)
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
        // IntroScreen is true once the theme step hands over to Main.
        assertTrue(prefs.getBoolean("IntroScreen", false))
    }

    // Job 1: later runs skip the intro: unpaid users see the paywall, paid users go straight to Main.
    @Test
    fun laterRunsGoToThePaywallOrToMainWhenPaid() {
        // With isFirstOPen true, Start skips the intro screens. An unpaid user is taken to the
        // paywall tagged "splash"; once the status is paid, Start opens Main.
        prefs.putBoolean("isFirstOPen", true)
        launch(CompleteIntroScreensActivity::class.java).apply { idle(4000) }.tap(R.id.btnStart)
        val paywall = nextScreen()
        assertEquals(SubscriptionActivity::class.java.name, paywall?.component?.className)
        assertEquals("splash", paywall?.getStringExtra("from_activity"))

        updateSubscriptionStatus(app, true)
        launch(CompleteIntroScreensActivity::class.java).tap(R.id.btnStart)
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
    }

    // Job 1: with a passcode set, the lock screen comes first and only the right code lets the user on.
    @Test
    fun passcodeSetUnlocksBeforeTheApp() {
        prefs.putBoolean("isPasswordEnable", true)
        prefs.putString("password", "2580")
        launch(CompleteIntroScreensActivity::class.java).apply { idle(4000) }.tap(R.id.btnStart)
        val lock = opens(SetPasswordActivity::class.java)
        // The lock screen opens before isFirstOPen is set, so the flag is still false while the
        // code is asked for.
        assertFalse(prefs.getBoolean("isFirstOPen", false))

        enterPasscode(lock, "1111")
        // A wrong code starts no screen within nextScreen(2). The right code opens the paywall
        // tagged "password", because the user is unpaid.
        assertNull(nextScreen(2))
        enterPasscode(lock, "2580")
        val next = nextScreen()
        assertEquals(SubscriptionActivity::class.java.name, next?.component?.className)
        assertEquals("password", next?.getStringExtra("from_activity"))
    }

    // Job 25: on API 33+ the first launch of Main asks for the notification permission, with the
    // system's prompt after the reason; granted, no settings dialog follows. Later launches don't ask.
    @Test
    fun notificationPermissionIsAskedOnFirstLaunchOnly() {
        val main = launch(MainActivity::class.java)
        idle()
        val reasons = ShadowDialog.getShownDialogs().filterIsInstance<RationaleDialog>()
        assertEquals(listOf(listOf(Manifest.permission.POST_NOTIFICATIONS)), reasons.map { it.permissionsToRequest })
        // notification_per is set to 1 when the reason is shown, and the system prompt comes only
        // through the rationale's positive button.
        assertEquals(1, prefs.getInt("notification_per", 0))
        reasons.single().positiveButton.performClick()
        idle()
        val prompt = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), prompt.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The grant is made on the shadow application and then delivered to the activity by hand,
        // as the system's prompt would; no AlertDialog follows.
        main.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertFalse(ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog)

        // reset clears the record of shown dialogs, so the second launch, with notification_per
        // already 1, must show none.
        ShadowDialog.reset()
        launch(MainActivity::class.java)
        idle()
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
    }
}
