/*
 * Lists the available themes and applies the one the user taps. onViewCreated sets up the shared
 * preferences, the data store and the native ad, then builds the adapter, which reports taps to
 * selectedTheme through OnThemeClicked. For a theme other than the stored "themeName",
 * selectedTheme shows a loading dialog, waits and shows an interstitial. It then writes the
 * position, recreates the activity, saves the name and navigates home. The position-to-name table
 * in selectedTheme must match getThemeNameByPosition for the already-selected check to work.
 */
package com.example.chatdiary.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.chatdiary.R
import com.example.chatdiary.ads.InterstitialAds
import com.example.chatdiary.ads.refreshAd
import com.example.chatdiary.data.local.adapters.ThemesAdapter
import com.example.chatdiary.data.local.data_store.DataStoreProvider
import com.example.chatdiary.data.local.model.ThemeModel
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.databinding.FragmentThemeBinding
import com.example.chatdiary.interfaces.OnThemeClicked
import com.example.chatdiary.utils.Lists
import com.example.chatdiary.utils.cancelToast
import com.example.chatdiary.utils.dataStoreInit
import com.example.chatdiary.utils.myDialog
import com.example.chatdiary.utils.showLoadingDialog
import com.example.chatdiary.utils.showToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThemeFragment : Fragment(), OnThemeClicked {
    private lateinit var binding: FragmentThemeBinding
    private var themesAdapter: ThemesAdapter? = null

    /**
     * Null when there is no context on first access, and lazy then keeps that null.
     */
    private val dataStoreProvider: DataStoreProvider? by lazy {
        context?.let { DataStoreProvider(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentThemeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored in the companion object, so every instance shares it. It must be set before a tap
        // reaches selectedTheme.
        sharePreferences = context?.let { SharedPref(it) }
        context?.let { dataStoreInit(it) }
        initNativeAds()
        setThemeAdapter()
    }

    private fun initNativeAds() {
        activity?.let {
            binding.nativeAdLayout.apply {
                refreshAd(
                    it,
                    cvSplashNativeAd,
                    shimmerContainerSetting,
                    R.layout.admob_native_ad_layout,
                    adFrame,
                    getString(R.string.theme_screen_native_ad),
                    RemoteClient.remoteAdSettings?.themeScreen?.value
                )
            }
        }
    }

    private fun setThemeAdapter() {
        // The adapter stays null, leaving the list empty, when dataStoreProvider, the activity or
        // the theme list is null.
        themesAdapter = dataStoreProvider?.let { activity?.let { hostActivity ->
            Lists.getThemeList(requireContext())?.let { list -> ThemesAdapter(list, this, it, hostActivity) }
        } }

        binding.rvThemes.run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = themesAdapter
        }
    }

     override fun selectedTheme(position: Int, model: ThemeModel) {
        // If sharePreferences is null, storedThemeName is null and never equals a theme name, so
        // every tap goes on to apply the theme.
        val storedThemeName = sharePreferences?.getString("themeName", "Default")

        if (storedThemeName == getThemeNameByPosition(position)) {
            activity?.showToast(getString(R.string.already_selected))
        } else {
            // Kept in the shared myDialog so the coroutine below can dismiss it after the delay.
            myDialog = context?.let {
                showLoadingDialog(it, getString(R.string.applying_theme))
            }
            activity?.let {
                lifecycleScope.launch {
                    // The block runs only while the fragment is RESUMED, is cancelled when it
                    // leaves that state, and starts over from the delay on each return.
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        delay(2500)
                        myDialog?.dismiss()
                        // The theme is applied only inside the interstitial callback, so nothing
                        // changes until InterstitialAds invokes it.
                        InterstitialAds.showInterstitialClick(requireActivity()) {

                            // storing the new theme theme according to selected position
                            context?.let {
                                dataStoreProvider?.dataStores()?.writePosition(it, position)
                            }
                            // The activity is rebuilt after the position has been written to the
                            // data store, with a fade in place of the default transition.
                            activity?.recreate()
                            activity?.overridePendingTransition(
                                android.R.anim.fade_in,
                                android.R.anim.fade_out
                            )

                            // For example, position 3 stores "IRIS BLUE", which
                            // getThemeNameByPosition(3) also returns, so a later tap on it shows
                            // the already-selected toast. Positions outside 0 to 5 store nothing.
                            when (position) {
                                0 -> sharePreferences?.putString("themeName", "Default")
                                1 -> sharePreferences?.putString("themeName", "BLACK PANTHER")
                                2 -> sharePreferences?.putString("themeName", "LIBERTY GREEN")
                                3 -> sharePreferences?.putString("themeName", "IRIS BLUE")
                                4 -> sharePreferences?.putString("themeName", "LAVENDER BLUE")
                                5 -> sharePreferences?.putString("themeName", "FORBIDDEN FRUIT")
                            }
                            findNavController().navigate(R.id.action_themeFragment_to_homeFragment)
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        cancelToast()
    }

    /**
     * Any position outside 0 to 5 maps to "Default", so it matches a stored default theme.
     */
    private fun getThemeNameByPosition(position: Int): String {
        return when (position) {
            0 -> "Default"
            1 -> "BLACK PANTHER"
            2 -> "LIBERTY GREEN"
            3 -> "IRIS BLUE"
            4 -> "LAVENDER BLUE"
            5 -> "FORBIDDEN FRUIT"
            else -> "Default"
        }
    }

    companion object{
        /**
         * Null until onViewCreated runs with a context. While it is null, reads return null and
         * writes are skipped.
         */
        var sharePreferences: SharedPref? = null
    }
}
