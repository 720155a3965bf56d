/*
 * Shows the font families in a list, with a native ad, and stores the one the user picks. onCreate
 * inflates the binding, loads the ad, fills the list and wires back navigation, and the adapter
 * reports taps through click. A tap hides the ad behind a loading dialog, waits, saves the chosen
 * position through dataStoreProvider, then hands recreate to InterstitialAds as its callback. The
 * toolbar back icon and system back both open SettingActivity and close this screen.
 */
package com.example.chatdiary.ui.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.chatdiary.R
import com.example.chatdiary.ads.InterstitialAds
import com.example.chatdiary.ads.refreshAd
import com.example.chatdiary.ads.showNativeLayout
import com.example.chatdiary.data.local.adapters.FontsAdapter
import com.example.chatdiary.data.local.data_store.DataStoreProvider
import com.example.chatdiary.data.local.model.FontsFamilyModel
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.databinding.ActivityFontsBinding
import com.example.chatdiary.interfaces.OnFontsClicked
import com.example.chatdiary.utils.Lists
import com.example.chatdiary.utils.ThemeClass
import com.example.chatdiary.utils.activityBackPress
import com.example.chatdiary.utils.cancelToast
import com.example.chatdiary.utils.checkFontFamilyName
import com.example.chatdiary.utils.dataStoreInit
import com.example.chatdiary.utils.getMyDialog
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.openActivity
import com.example.chatdiary.utils.setMyDialog
import com.example.chatdiary.utils.showLoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FontsActivity : ThemeClass() , OnFontsClicked {

    private var fontsAdapter: FontsAdapter? = null
    private val binding: ActivityFontsBinding by lazy {
        ActivityFontsBinding.inflate(layoutInflater)
    }

    /**
     * Created on first use and shared by FontsAdapter and the font write in click.
     */
    internal val dataStoreProvider: DataStoreProvider by lazy {
        DataStoreProvider(this)
    }

    // activity oncreate method
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy binding is inflated here, and every view setup below needs it attached first.
        setContentView(binding.root)

        dataStoreInit(this)

        initNativeAds()

        setFontsAdapter()
        initializeViews()
        initializeClickListeners()
    }

    // click listeners method
    private fun initializeClickListeners() {
        with(binding){
            toolBar.imgMenu.onSingleClick(this@FontsActivity) {
                backPress()
            }

            this@FontsActivity.activityBackPress(onBackPressedDispatcher) {
                backPress()
            }
        }
    }

    // initialize views
    private fun initializeViews() {
        binding.toolBar.imgMenu.setImageResource(R.drawable.ic_back)
        // INVISIBLE keeps the space of the hidden icons, so the title and back icon stay in their
        // layout positions.
        binding.toolBar.imgSetting.visibility = View.INVISIBLE
        binding.toolBar.imgSearch.visibility = View.INVISIBLE
        binding.toolBar.title.text = resources.getString(R.string.fonts)
    }

    // back press method
    private fun backPress() {
        openActivity(SettingActivity::class.java)
        // finish removes this instance, so coming back from SettingActivity does not return to it.
        finish()
    }

    // init native ads
    private fun initNativeAds() {
        with(binding){
            // The remote value is read with safe calls, so null is passed when the remote ad
            // settings have not loaded.
            refreshAd(
                this@FontsActivity,
                binding.nativeAdLayout.cvSplashNativeAd,
                nativeAdLayout.shimmerContainerSetting,
                R.layout.admob_native_ad_layout,
                nativeAdLayout.adFrame,
                getString(R.string.font_screen_native_ad),
                RemoteClient.remoteAdSettings?.nativeFontScreen?.value
            )
        }
    }

    // setup fonts adapter method
    private fun setFontsAdapter() {
        // This activity implements OnFontsClicked, which lets the adapter send taps to click.
        fontsAdapter = FontsAdapter(Lists.getFontFamilyList(this@FontsActivity), this@FontsActivity, this@FontsActivity, dataStoreProvider)
        with(binding.rcFontsFamily) {
            layoutManager = LinearLayoutManager(this@FontsActivity)
            adapter = fontsAdapter
        }
    }

    // fonts card view click listener
    override fun click(position: Int, model: FontsFamilyModel) {
        checkFontFamilyName(position)
        // The dialog is stored through setMyDialog so the coroutine below can dismiss that same
        // instance.
        setMyDialog(showLoadingDialog(this,getString(R.string.applying_font_style)))
        // The native ad comes back only when the dialog is dismissed, because the next line hides
        // it.
        getMyDialog()?.setOnDismissListener {
            showNativeLayout(this,binding.nativeAdLayout.root, RemoteClient.remoteAdSettings?.nativeFontScreen?.value)
        }
        binding.nativeAdLayout.root.visibility = View.GONE
        lifecycleScope.launch {
            // The block is cancelled when the activity leaves RESUMED and restarts from the top on
            // return, so a pause restarts the 2500 ms wait.
            repeatOnLifecycle(Lifecycle.State.RESUMED){
                delay(2500)
                getMyDialog()?.dismiss()

                // Written before the interstitial and recreate, so the stored position is in place
                // when the activity is rebuilt.
                dataStoreProvider.dataStores().writeFontPosition(this@FontsActivity, position)

                InterstitialAds.showInterstitialClick(this@FontsActivity) {
                    // recreate rebuilds the activity through onStop and onCreate, and the zero
                    // arguments remove the transition animation.
                    recreate()
                    overridePendingTransition(0,0)
                }
            }
        }
    }

    private fun getFontFamilyName(fontFamily: String): String = when (fontFamily) {
        "Poppins"              -> "Poppins"
        "Praise"               -> "Praise"
        "Prata"                -> "Prata"
        "Princess Sofia"       -> "Princess Sofia"
        "Product Sans"         -> "Product Sans"
        "Prociono"             -> "Prociono"
        "Port Lligat Sans"     -> "Port Lligat Sans"
        "Prosto One"           -> "Prosto One"
        "Pragati Narrow"       -> "Pragati Narrow"
        "Quando"               -> "Quando"
        "Quantico"             -> "Quantico"
        "Rammetto One"         -> "Rammetto One"
        "Preahvihear"          -> "Preahvihear"
        else                   -> "Poppins" // Default case
    }

    // activity onStop method
    override fun onStop() {
        // This also runs during recreate, so cancelToast is called before the rebuilt activity
        // appears.
        super.onStop()
        cancelToast()
    }
}
