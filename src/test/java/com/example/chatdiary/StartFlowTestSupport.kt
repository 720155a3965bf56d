package com.example.chatdiary

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Shared steps for the start-flow, intro-screen and ads tests: they play Android's part between
 * screens, and clear the state the app keeps in statics, which outlives each test's Application.
 */
abstract class StartFlowTestBase {
    @Before
    fun resetStatics() {
        com.example.chatdiary.utils.singleClick = false
    }

    @After
    fun tearDown() {
        System.clearProperty("chatdiary.remoteconfig.file")
        com.example.chatdiary.data.network.remoteConfig.RemoteClient.remoteAdSettings = null
        com.example.chatdiary.ui.activities.SplashActivity.appOpen = null
        org.koin.core.context.stopKoin()
    }

    protected fun idle(millis: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    protected fun <T : Activity> launch(type: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The next screen the app starts within [seconds] of looper time, or null; the system's permission prompt is not one. */
    protected fun nextScreen(seconds: Int = 10): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(seconds * 10 + 1) {
            generateSequence { app.nextStartedActivity }
                .firstOrNull { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }?.let { return it }
            idle(100)
        }
        return null
    }

    /** Waits for the next screen, checks that it is [type] and starts it as Android would. */
    protected fun <T : Activity> opens(type: Class<T>, seconds: Int = 10): T {
        val intent = nextScreen(seconds) ?: fail("no screen opened, expected ${type.simpleName}") as Nothing
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Taps a view, then lets the one-tap guard (onSingleClick) expire. */
    protected fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle(1000)
    }

    /** Polls background work (DataStore on Dispatchers.IO) for up to 5 s. */
    protected fun <T> awaitValue(expected: T, read: () -> T): T {
        var value = read()
        val end = System.currentTimeMillis() + 5000
        while (value != expected && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle(50)
            value = read()
        }
        return value
    }
}
