package com.example.chatdiary

import android.content.res.Configuration
import com.example.chatdiary.utils.Lists
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NightModeTest : AppTestBase() {
    private fun systemNight(bits: Int) {
        val config = Configuration(app.resources.configuration)
        config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or bits
        app.onConfigurationChanged(config)
    }

    private fun storedPosition(expected: Int) = awaitValue(expected, 0) { runBlocking { store.readPosition(app).first() } }

    // Job 24: the system's night mode switches the app to the black theme, and day mode back to
    // the default one; an undefined mode changes nothing.
    @Test
    fun appThemeFollowsSystemNightMode() {
        val themeRow = { Lists.getSettingList(app)[5].categoryStatus }
        systemNight(Configuration.UI_MODE_NIGHT_YES)
        assertEquals("BLACK PANTHER", prefs.getString("themeName", ""))
        assertEquals(app.getString(R.string.black_theme), themeRow())
        assertEquals(1, storedPosition(1))

        systemNight(Configuration.UI_MODE_NIGHT_NO)
        assertEquals("Default", prefs.getString("themeName", ""))
        assertEquals(0, storedPosition(0))

        systemNight(Configuration.UI_MODE_NIGHT_UNDEFINED)
        idle(100)
        assertEquals("Unknown theme", ShadowToast.getTextOfLatestToast())
        assertEquals("Default", prefs.getString("themeName", ""))
    }

    // A rotation, with the night mode as it was, keeps the theme the user chose.
    @Test
    fun otherConfigurationChangesKeepTheChosenTheme() {
        prefs.putString("themeName", "LIBERTY GREEN")
        val config = Configuration(app.resources.configuration)
        config.orientation = Configuration.ORIENTATION_LANDSCAPE
        app.onConfigurationChanged(config)
        assertEquals("LIBERTY GREEN", prefs.getString("themeName", ""))
    }
}
