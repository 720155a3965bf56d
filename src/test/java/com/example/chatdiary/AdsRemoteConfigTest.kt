package com.example.chatdiary

import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.View
import com.example.chatdiary.ads.AppOpenLoading
import com.example.chatdiary.data.network.remoteConfig.AdsRemoteConfigModel
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.ui.activities.SplashActivity
import com.example.chatdiary.ui.activities.intro_screens.CompleteIntroScreensActivity
import com.example.chatdiary.ui.activities.intro_screens.LanguagesActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdsRemoteConfigTest : AppTestBase() {
    /** Publishes [template] (key -> value) as the remote config that the next fetch reads. */
    private fun publish(template: Map<String, String>) {
        val file = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        file.writeText(JSONObject(template).toString())
        System.setProperty("chatdiary.remoteconfig.file", file.path)
    }

    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    // Job 26: with every ad switched on, each ad load fails through the stand-ins, its callback and
    // analytics event run, and the app still reaches the first intro screen.
    @Test
    fun everyAdFlowFailsThroughAndTheAppGoesOn() {
        val flags = listOf("app_open_pre_splash", "app_open", "main_interstitial", "splash_interstitial",
            "splash_native_ad", "app_open_splash")
        val config = JSONObject(flags.associateWith { mapOf("value" to true) })
            .put("native_ad_color", JSONObject().put("color", "#112233"))
        publish(mapOf(app.getString(R.string.remote_topic) to config.toString()))

        launch(SplashActivity::class.java)
        val intro = opens(CompleteIntroScreensActivity::class.java, seconds = 3)
        assertEquals("#112233", prefs.getAdColor())
        val events = events().joinToString("\n")
        assertTrue(events, events.contains("admob_25_pre_splash_appOpen_load_fail"))
        assertTrue(events, events.contains("admob_25_splash_inter_load_fail"))

        idle(4000)
        intro.tap(R.id.btnStart)
        assertEquals(LanguagesActivity::class.java.name, nextScreen()?.component?.className)

        // Back in the foreground with no app-open ad loaded, nothing is laid over the screen.
        launch(LanguagesActivity::class.java)
        SplashActivity.appOpen!!.onStart()
        idle(500)
        assertTrue(ShadowDialog.getShownDialogs().none { it is AppOpenLoading })
    }

    // Job 26: the splash banner finds no fill, so the intro collapses its slot instead of an empty ad.
    @Test
    fun bannerWithoutFillCollapsesItsSlot() {
        publish(mapOf(app.getString(R.string.remote_topic) to """{"splash_banner_ad":{"value":true}}"""))
        launch(SplashActivity::class.java)
        val intro = opens(CompleteIntroScreensActivity::class.java)
        assertEquals(View.GONE, intro.findViewById<View>(R.id.banner_ad).visibility)
    }

    // Job 26: the fetched JSON fills AdsRemoteConfigModel; keys it lacks keep their defaults.
    @Test
    fun fetchedConfigIsParsedOverTheDefaults() {
        val config = """{"splash_banner_ad":{"value":true},"ads_timer":{"time":30}}"""
        publish(mapOf(app.getString(R.string.remote_topic) to config))
        launch(SplashActivity::class.java)
        idle()
        val parsed = RemoteClient.remoteAdSettings!!
        assertTrue(parsed.splash_banner_ad.value)
        assertEquals(30L, parsed.adsTime.time)
        assertEquals("#FFFD8F00", parsed.adsTime.color)
        assertTrue(parsed.chatBot.value)
        assertEquals("#2d9ea6", parsed.nativeAdColor.color)
        assertFalse(parsed.appOpenPreSplash.value)
    }

    // Job 26: a template without the ads topic yields the model's defaults, and with the pre-splash
    // ad off the splash waits its 7 seconds before the intro.
    @Test
    fun missingTopicGivesDefaultsAndTheSplashWaitsSevenSeconds() {
        publish(mapOf("other_topic" to "x"))
        assertEquals(7000L, millisToIntro())
        assertEquals(AdsRemoteConfigModel(), RemoteClient.remoteAdSettings)
    }

    // Job 26: offline, the fetch fails, no settings are kept and the intro follows at once; with no
    // network at all remote config is skipped and the intro comes after 2 seconds.
    @Test
    fun withoutConfigTheSplashStillReachesTheIntro() {
        assertTrue(millisToIntro() < 2000)
        assertNull(RemoteClient.remoteAdSettings)

        publish(mapOf(app.getString(R.string.remote_topic) to "{}"))
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals(2000L, millisToIntro())
        assertNull(RemoteClient.remoteAdSettings)
    }

    /** Creates the splash (its work is all in onCreate) and returns how long it took to open the intro, to 100 ms. */
    private fun millisToIntro(): Long {
        Robolectric.buildActivity(SplashActivity::class.java).create().start().resume()
        val start = SystemClock.uptimeMillis()
        assertEquals(CompleteIntroScreensActivity::class.java.name, nextScreen(10)?.component?.className)
        return (SystemClock.uptimeMillis() - start) / 100 * 100
    }
}
