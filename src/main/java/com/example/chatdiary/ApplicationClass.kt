/*
 * Application subclass that, at process start, sets up analytics, shared preferences, the data
 * store, Koin and emoji support, forces AppCompat to day mode, and registers itself for activity
 * callbacks. It records the night bits of the startup configuration and, when later configurations
 * change them, stores a matching theme name and theme position. Activity pause and resume flip the
 * process-wide isActivityRunning flag. Each resume also asks InterstitialAds to show an ad it has
 * already loaded. The preferences must be set up in onCreate before onConfigurationChanged writes
 * to sharedPref.
 */
package com.example.chatdiary

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.chatdiary.ads.InterstitialAds
import com.example.chatdiary.data.local.data_store.DataStoreProvider
import com.example.chatdiary.di.appModule
import com.example.chatdiary.utils.FireBaseAnalytics
import com.example.chatdiary.utils.dataStoreInit
import com.example.chatdiary.utils.sharedPerferences
import com.example.chatdiary.utils.sharedPref
import com.example.chatdiary.utils.showToast
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.googlecompat.GoogleCompatEmojiProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class ApplicationClass : Application(), Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    /**
     * Created only on the first night-mode change, so startup never builds a DataStoreProvider
     * unless the theme actually changes.
     */
    private val dataStoreProvider by lazy {
        DataStoreProvider(
            this@ApplicationClass
        )
    }

    /**
     * Static state shared across the process; firebaseAnalytic stays null until onCreate runs,
     * which is why callers use ?. on it.
     */
    companion object {
        var firebaseAnalytic: FireBaseAnalytics? = null
        var isActivityRunning = false
    }

    /** The night bits of the last configuration seen, so only a night-mode change rewrites the theme. */
    private var nightBits = 0

    override fun onCreate() {
        super.onCreate()
        firebaseAnalytic = FireBaseAnalytics(this)
        sharedPerferences(this)
        dataStoreInit(this)
        // The startup value is the baseline, so the first configuration change is compared against
        // the mode the process started in.
        nightBits = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK


        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Koin is started once per process here; appModule's definitions can be resolved only
        // after this block.
        startKoin {
            androidContext(this@ApplicationClass)
            modules(appModule)
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // After this, the overrides below receive callbacks for every activity in the app.
        registerActivityLifecycleCallbacks(this)

        // Requests the downloadable emoji font from the Google Play services font provider,
        // checked against the certificates in the resource array.
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
        );

        val config = FontRequestEmojiCompatConfig(this, fontRequest)
        // With replace-all set, EmojiCompat renders every emoji with the downloaded font, not just
        // those the system font lacks.
        config.setReplaceAll(true)
        // EmojiCompat.init returns the configured instance, which is wrapped so the vanniktech
        // EmojiManager renders with the same font.
        EmojiManager.install(GoogleCompatEmojiProvider(EmojiCompat.init(config)))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the night bits of uiMode are compared, and only a change of them goes on, so a
        // rotation or locale change keeps the chosen theme. UI_MODE_NIGHT_UNDEFINED falls through
        // to the toast.
        val night = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (night == nightBits) return
        nightBits = night
        when (night) {
            Configuration.UI_MODE_NIGHT_YES -> {
                // The theme name goes to the app's SharedPref, set in onCreate, and the theme
                // position (1 here, 0 for day) to the data store.
                sharedPref?.putString("themeName", "BLACK PANTHER")
                dataStoreProvider.dataStores()
                    .writePosition(this, 1)
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                sharedPref?.putString("themeName", "Default")
                dataStoreProvider.dataStores().writePosition(this, 0)
            }
            else -> {
                showToast("Unknown theme")
            }
        }
    }

    /**
     * When moving from activity A to B, A's pause sets false and B's resume then sets true, so the
     * flag ends true.
     */
    override fun onActivityPaused(activity: Activity) {
        isActivityRunning = false
    }

    override fun onActivityResumed(activity: Activity) {
        isActivityRunning = true
        // Every resume of any activity tries to show an ad; the flag is set first, so the ad code
        // sees a running activity.
        InterstitialAds.showLoadedAd(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}


    override fun onActivityStopped(activity: Activity) {}
}
