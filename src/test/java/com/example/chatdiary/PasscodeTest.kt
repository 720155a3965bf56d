/*
 * Robolectric tests for the passcode screens: enabling the lock, the security question, setting
 * and changing the code, and unlocking with the code or a fingerprint. Each screen is launched
 * with the Intent the previous one started, which next takes and checks, so a test walks the same
 * hand-offs a user would. Outcomes are read from shared preferences keys such as password,
 * question, answer and isPasswordEnable, and from the tip text that enter returns. Some tests
 * write these keys first so the screens find a passcode already set.
 */
package com.example.chatdiary

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.example.chatdiary.ui.activities.MainActivity
import com.example.chatdiary.ui.activities.SubscriptionActivity
import com.example.chatdiary.ui.activities.intro_screens.CompleteIntroScreensActivity
import com.example.chatdiary.ui.activities.password_screen.EnablePassActivity
import com.example.chatdiary.ui.activities.password_screen.SecurityQuestionActivity
import com.example.chatdiary.ui.activities.password_screen.SetPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PasscodeTest : AppTestBase() {
    /**
     * Launches a screen and lets pending work run. The Intent defaults to a plain one for the
     * class, but tests usually pass the Intent the previous screen started.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        launch(type, intent = intent).also { idle(100) }

    /**
     * Pops the next started Intent and asserts that it targets the given class. If no activity was
     * started, the assertion fails on a null class name.
     */
    private fun next(activity: Activity, type: Class<*>): Intent {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return intent
    }

    /** Types the code on the pad, presses OK and returns the tip shown. */
    private fun enter(activity: Activity, code: String) = enterPasscode(activity, code, 100)

    /**
     * Selects a question by spinner position, types the answer and presses Next. Position 1 is the
     * favorite_pet question, as the stored question checked below shows.
     */
    private fun answer(activity: Activity, question: Int, text: String) {
        activity.findViewById<Spinner>(R.id.questionSpinner).setSelection(question)
        idle(100)
        activity.findViewById<EditText>(R.id.edtAnswer).setText(text)
        touch(activity.findViewById(R.id.btnNext), 100)
    }

    // Job 21: switch the passcode on, answer the security question, set a code twice, then the
    // app's start asks for it: a wrong code is refused, the right one goes on.
    @Test
    fun passcodeIsSetThenUnlocksAtStart() {
        val enable = start(EnablePassActivity::class.java)
        click(enable.findViewById(R.id.swEnable), 100)
        val question = start(SecurityQuestionActivity::class.java, next(enable, SecurityQuestionActivity::class.java))
        // Next with no answer typed starts no screen.
        touch(question.findViewById(R.id.btnNext), 100)
        assertNull(shadowOf(question).nextStartedActivity)
        answer(question, 1, "Rex")
        assertEquals("Rex", prefs.getString("answer", ""))
        assertEquals(app.getString(R.string.favorite_pet), prefs.getString("question", ""))

        val set = start(SetPasswordActivity::class.java, next(question, SetPasswordActivity::class.java))
        // The first entry of a new code asks for it again; a second, equal entry saves it and
        // turns the lock on.
        assertEquals(app.getString(R.string.reenter_new_pass), enter(set, "2580"))
        enter(set, "2580")
        assertTrue(prefs.getBoolean("isPasswordEnable", false))
        assertEquals("2580", prefs.getString("password", ""))
        next(set, MainActivity::class.java)

        // With the lock on, Start on the intro's last screen leads to SetPasswordActivity acting
        // as the lock screen.
        val intro = start(CompleteIntroScreensActivity::class.java)
        click(intro.findViewById(R.id.btnStart), 100)
        val lock = start(SetPasswordActivity::class.java, next(intro, SetPasswordActivity::class.java))
        // The fingerprint button stays hidden because isFingerprintEnabled was never set.
        assertEquals(View.GONE, passcodeView(lock).findViewById<View>(R.id.useBiometric).visibility)
        assertEquals(app.getString(R.string.wrong_pass), enter(lock, "1111"))
        assertNull(shadowOf(lock).nextStartedActivity)
        enter(lock, "2580")
        // The right code moves on to the paywall with from_activity password.
        assertEquals("password", next(lock, SubscriptionActivity::class.java).getStringExtra("from_activity"))
    }

    // A new code: too short is refused with the length tip, a second entry that differs starts
    // over, and only two equal entries are saved.
    @Test
    fun newPasscodeChecksLengthAndMatch() {
        val set = start(SetPasswordActivity::class.java)
        // Two digits give the enter_4_digits tip, and 1234 is then taken as the first entry.
        assertEquals(app.getString(R.string.enter_4_digits), enter(set, "12"))
        assertEquals(app.getString(R.string.reenter_new_pass), enter(set, "1234"))
        // 4321 differs from 1234, so it is refused, nothing is saved and the flow starts over.
        // 4321 then becomes the new first entry, and repeating it is accepted.
        assertEquals(app.getString(R.string.wrong_pass), enter(set, "4321"))
        assertFalse(prefs.getBoolean("isPasswordEnable", false))
        assertEquals(app.getString(R.string.reenter_new_pass), enter(set, "4321"))
        assertEquals(app.getString(R.string.passcode_correct), enter(set, "4321"))
        assertEquals("4321", prefs.getString("password", ""))
    }

    // Change (from the passcode settings) and forgot (from the lock screen): the stored question
    // and answer must both match before a new code can be set.
    @Test
    fun changeAndForgotNeedTheSecurityAnswer() {
        prefs.putBoolean("isPasswordEnable", true)
        prefs.putString("password", "1234")
        prefs.putString("question", app.getString(R.string.favorite_pet))
        prefs.putString("answer", "Rex")
        val enable = start(EnablePassActivity::class.java)
        click(enable.findViewById(R.id.btnChangePass), 100)
        val check = start(SecurityQuestionActivity::class.java, next(enable, SecurityQuestionActivity::class.java))
        // Position 0 is a different question from the stored favorite_pet one. So even the right
        // answer shows a dialog and starts nothing.
        answer(check, 0, "Rex")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(check).nextStartedActivity)
        ShadowDialog.getLatestDialog().dismiss()
        answer(check, 1, "Rex")
        val change = start(SetPasswordActivity::class.java, next(check, SetPasswordActivity::class.java))
        enter(change, "9876")
        enter(change, "9876")
        assertEquals("9876", prefs.getString("password", ""))
        next(change, MainActivity::class.java)

        // The fromSplash extra opens SetPasswordActivity as the lock screen, which offers the
        // forgot password link.
        val lock = start(
            SetPasswordActivity::class.java,
            Intent(app, SetPasswordActivity::class.java).putExtra("fromSplash", "fromSplash")
        )
        click(lock.findViewById(R.id.tvForgotPassword), 100)
        val forgot = start(SecurityQuestionActivity::class.java, next(lock, SecurityQuestionActivity::class.java))
        // rex in lower case is refused; the answer must match the stored Rex exactly as written.
        answer(forgot, 1, "rex")
        assertNull(shadowOf(forgot).nextStartedActivity)
        ShadowDialog.getLatestDialog().dismiss()
        answer(forgot, 1, "Rex")
        val reset = start(SetPasswordActivity::class.java, next(forgot, SetPasswordActivity::class.java))
        enter(reset, "1357")
        enter(reset, "1357")
        assertEquals("1357", prefs.getString("password", ""))
        next(reset, MainActivity::class.java)
    }

    // Fingerprint: switched on where a biometric is enrolled, the lock screen offers it, and a
    // recognised finger opens the app.
    @Test
    fun fingerprintUnlocksWhenEnabled() {
        // The shadow BiometricManager reports that the device can authenticate, so the fingerprint
        // switch can be turned on.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        prefs.putBoolean("isPasswordEnable", true)
        prefs.putString("password", "1234")
        val enable = start(EnablePassActivity::class.java)
        click(enable.findViewById(R.id.switch_finger_print), 100)
        assertTrue(prefs.getBoolean("isFingerprintEnabled", false))

        val lock = start(
            SetPasswordActivity::class.java,
            Intent(app, SetPasswordActivity::class.java).putExtra("fromSplash", "fromSplash")
        )
        val button = passcodeView(lock).findViewById<View>(R.id.useBiometric)
        assertEquals(View.VISIBLE, button.visibility)
        click(button, 100)
        // Completes the current BiometricPrompt session as a recognised finger, which must open
        // MainActivity.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle(100)
        next(lock, MainActivity::class.java)
    }
}
