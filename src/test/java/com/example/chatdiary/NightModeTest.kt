package com.example.chatdiary

import android.content.res.Configuration
import android.os.Looper
import com.example.chatdiary.data.local.data_store.DataStores
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.ui.fragment.ThemeFragment
import com.example.chatdiary.utils.Lists
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NightModeTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationClass

    @Before
    fun setUp() {
        // As at a fresh start, before the Theme tab has been shown.
        ThemeFragment.sharePreferences = null
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun systemNight(bits: Int) {
        val config = Configuration(app.resources.configuration)
        config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or bits
        app.onConfigurationChanged(config)
    }

    private fun storedPosition(expected: Int): Int {
        var position = -1
        for (i in 0 until 50) {
            position = runBlocking { DataStores.getInstance().readPosition(app).first() }
            if (position == expected) break
            Thread.sleep(50)
        }
        return position
    }

    // Job 24: the system's night mode switches the app to the black theme, and day mode back to
    // the default one; an undefined mode changes nothing.
    @Test
    fun appThemeFollowsSystemNightMode() {
        val themeRow = { Lists.getSettingList(app)[5].categoryStatus }
        systemNight(Configuration.UI_MODE_NIGHT_YES)
        assertEquals("BLACK PANTHER", SharedPref(app).getString("themeName", ""))
        assertEquals(app.getString(R.string.black_theme), themeRow())
        assertEquals(1, storedPosition(1))

        systemNight(Configuration.UI_MODE_NIGHT_NO)
        assertEquals("Default", SharedPref(app).getString("themeName", ""))
        assertEquals(0, storedPosition(0))

        systemNight(Configuration.UI_MODE_NIGHT_UNDEFINED)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("Unknown theme", ShadowToast.getTextOfLatestToast())
        assertEquals("Default", SharedPref(app).getString("themeName", ""))
    }
}
