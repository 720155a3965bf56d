/*
 * Intro screen that lists chat themes and lets the user apply one before moving on. Next and skip
 * both show an interstitial ad, then open the main screen and record that the intro was seen.
 * Picking a theme shows a loading dialog, saves the chosen position and theme name, and recreates
 * the activity with a fade. The back icon and the system back press share one exit path.
 */
package com.example.chatdiary.ui.activities.intro_screens

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.chatdiary.R
import com.example.chatdiary.ads.InterstitialAds
import com.example.chatdiary.data.local.adapters.ThemesAdapter
import com.example.chatdiary.data.local.data_store.DataStoreProvider
import com.example.chatdiary.data.local.model.ThemeModel
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.databinding.ActivityThemeBinding
import com.example.chatdiary.interfaces.OnThemeClicked
import com.example.chatdiary.ui.activities.MainActivity
import com.example.chatdiary.utils.Lists
import com.example.chatdiary.utils.ThemeClass
import com.example.chatdiary.utils.activityBackPress
import com.example.chatdiary.utils.dataStoreInit
import com.example.chatdiary.utils.myDialog
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.openActivity
import com.example.chatdiary.utils.showLoadingDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThemeActivity : ThemeClass(), OnThemeClicked{

    /**
     * Assigned in onCreate before any click handler is set up; being lateinit, reading it earlier
     * would throw.
     */
    lateinit var sharePreferences: SharedPref
    private var themesAdapter: ThemesAdapter? = null
    private val binding by lazy { ActivityThemeBinding.inflate(layoutInflater) }
    private val dataStoreProvider by lazy { DataStoreProvider(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        sharePreferences = SharedPref(this)

        dataStoreInit(this)
        setThemeAdapter()

        // Next and skip run the same action. The "IntroScreen" flag is written inside the ad
        // callback, so it is only saved once that callback runs.
        binding.btnNext.onSingleClick(this) {
            InterstitialAds.showInterstitialClick(this@ThemeActivity) {
                openActivity(MainActivity::class.java)
                sharePreferences.putBoolean("IntroScreen",true)
            }
        }

        binding.tvSkip.onSingleClick(this) {
            InterstitialAds.showInterstitialClick(this@ThemeActivity) {
                openActivity(MainActivity::class.java)
                sharePreferences.putBoolean("IntroScreen",true)
            }
        }

        // Both back routes call backPressed, so the flag write and finish always happen together.
        binding.imgBack.onSingleClick(this) {
            backPressed()
        }
        activityBackPress(onBackPressedDispatcher) {
            backPressed()
        }
    }

    private fun backPressed() {
        // Writes the "fromSplash" marker before the activity closes.
        sharePreferences.putString("fromSplash","fromSplash")
        finish()
    }


    private fun setThemeAdapter() {
        // The activity is passed as the click listener, so a tapped row calls selectedTheme below.
        themesAdapter = ThemesAdapter(Lists.getThemeList(this), this, dataStoreProvider, this)
        binding.rvThemes.layoutManager = LinearLayoutManager(this)
        binding.rvThemes.adapter = themesAdapter
    }

    /**
     * The position is written to the data store inside the coroutine, about 2.7 seconds after the
     * tap, while the theme name is written at once by the when block below.
     */
    override fun selectedTheme(position: Int, model: ThemeModel) {
        myDialog = showLoadingDialog(this,getString(R.string.applying_theme))
        // Main dispatcher, so dismiss, recreate and the transition run on the UI thread; the scope
        // ends with this screen.
        lifecycleScope.launch {
            // Keeps the loading dialog on screen for 2700 ms before the theme is saved and
            // applied.
            delay(2700)
            myDialog?.dismiss()
            // Saved before recreate, so the rebuilt activity can read the new position.
            dataStoreProvider.dataStores().writePosition(this@ThemeActivity,position)
            InterstitialAds.showInterstitialClick(this@ThemeActivity) {
                recreate()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
        // Maps a list position to a stored name. For example, position 3 stores "IRIS BLUE". Any
        // position outside 0 to 5 stores no name, but its position is still saved by the
        // coroutine.
        when (position) {
            0 -> {
                sharePreferences.putString("themeName", "Default")
            }

            1 -> {
                sharePreferences.putString("themeName", "BLACK PANTHER")
            }

            2 -> {
                sharePreferences.putString("themeName", "LIBERTY GREEN")
            }

            3 -> {
                sharePreferences.putString("themeName", "IRIS BLUE")
            }

            4 -> {
                sharePreferences.putString("themeName", "LAVENDER BLUE")
            }

            5 -> {
                sharePreferences.putString("themeName", "FORBIDDEN FRUIT")
            }
        }
    }


}
