/*
 * Runs the last intro screen: it picks a native or banner ad from the remote settings, purchase
 * state and connectivity, then reveals the start button. When the user is online and has not
 * purchased, the button appears after 4000 ms; otherwise it appears at once. Start may first show
 * a splash interstitial or app-open ad, whose callback runs btnStartAction. btnStartAction routes
 * by shared preferences: the password flag leads to SetPasswordActivity, and the first-open flag
 * chooses between LanguagesActivity and the subscription or main screen. Back press ends the
 * process.
 */
package com.example.chatdiary.ui.activities.intro_screens

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.example.chatdiary.R
import com.example.chatdiary.ads.AdmobBannerAd
import com.example.chatdiary.ads.OpenAppSplash
import com.example.chatdiary.ads.SplashInterstitialAds
import com.example.chatdiary.ads.showNativeAdSplash
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.databinding.ActivityCompelteIntroScreensBinding
import com.example.chatdiary.ui.activities.MainActivity
import com.example.chatdiary.ui.activities.SubscriptionActivity
import com.example.chatdiary.ui.activities.password_screen.SetPasswordActivity
import com.example.chatdiary.utils.ThemeClass
import com.example.chatdiary.utils.activityBackPress
import com.example.chatdiary.utils.isAlreadyPurchased
import com.example.chatdiary.utils.isNetworkConnected
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.openActivityWithParameter
import kotlin.system.exitProcess

class CompleteIntroScreensActivity : ThemeClass() {
    private val binding by lazy {
        ActivityCompelteIntroScreensBinding.inflate(layoutInflater)
    }
    /**
     * Set in onCreate before any click handler can run; the readers still use safe calls.
     */
    private var sharedPref: SharedPref? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        sharedPref = SharedPref(this)

        // Once purchased, every branch in showNativeAD is skipped because each one requires not
        // purchased, so the native layout stays hidden.
        if (isAlreadyPurchased(this)) {
            binding.nativeAdLayout.root.visibility = View.GONE
        }
        showNativeAD()
        handler()
        binding.btnStart.onSingleClick(this) {
            // The interstitial flag is checked first, so when both ad flags are true only the
            // interstitial is shown; each ad receives btnStartAction as its completion callback.
            if (RemoteClient.remoteAdSettings?.splashInterstitialId?.value == true) {
                SplashInterstitialAds.getInstance().showSplashInterstitialAd(this) {
                    btnStartAction()
                }
            } else if (RemoteClient.remoteAdSettings?.appOpenSplash?.value == true) {
                OpenAppSplash.getInstance().showOpenAd(this) {
                    btnStartAction()
                }
            } else {
                btnStartAction()
            }
        }

        // Closes every activity in the task and then ends the process with status 0.
        activityBackPress(this, onBackPressedDispatcher) {
            finishAffinity()
            exitProcess(0)
        }
    }

    private fun showNativeAD() {
        // Branches are tried in order, so native wins over banner; when the user is online,
        // unpurchased and neither flag is true, nothing changes.
        when {
            RemoteClient.remoteAdSettings?.nativeSplash?.value == true && !isAlreadyPurchased(this) && isNetworkConnected(
                this
            ) -> {
                showNativeAdSplash(
                    binding.nativeAdLayout.cvSplashNativeAd,
                    binding.nativeAdLayout.shimmerContainerSetting,
                    R.layout.admob_native_ad_layout,
                    binding.nativeAdLayout.adFrame
                )
            }

            RemoteClient.remoteAdSettings?.splash_banner_ad?.value == true && !isAlreadyPurchased(this) && isNetworkConnected(
                this
            ) -> {
                // Hides the native container so that only the banner area takes the space.
                binding.nativeAdLayout.root.visibility = View.GONE
                AdmobBannerAd.getInstance()
                    .showAdaptiveBannerAd(null, binding.clBannerAd, binding.topShimmerView, binding.bannerAd)
            }

            // Offline and unpurchased shows the native card and its shimmer but hides splashCard.
            !isAlreadyPurchased(this) && !isNetworkConnected(this) -> {
                binding.nativeAdLayout.cvSplashNativeAd.visibility = View.VISIBLE
                binding.nativeAdLayout.shimmerContainerSetting.visibility = View.VISIBLE
                binding.nativeAdLayout.splashCard.visibility = View.GONE
            }
        }
    }

    private fun handler() {
        if (isNetworkConnected(this) && !isAlreadyPurchased(this)) {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.animLoading.visibility = View.GONE
                binding.btnStart.visibility = View.VISIBLE
            }, 4000)
        } else {
            binding.animLoading.visibility = View.GONE
            binding.btnStart.visibility = View.VISIBLE
        }
    }

    internal fun btnStartAction(){
        // The password branch leaves isFirstOPen unwritten.
        if (sharedPref?.getBoolean("isPasswordEnable", false) == true){
            openActivityWithParameter(SetPasswordActivity::class.java, "fromSplash", "fromSplash")
            finish()
        }else{
            openActivityWithParameter(selectActivity(sharedPref), "from_activity", "splash")
            // Written after launch, so on later starts selectActivity skips LanguagesActivity.
            sharedPref?.putBoolean("isFirstOPen",true)
            finish()
        }
    }

    private fun selectActivity(sharePreferences: SharedPref?): Class<*> {
        // The !! throws if sharePreferences is null; onCreate sets it before any click. A missing
        // key reads as false, which selects LanguagesActivity.
        return if (!sharePreferences?.getBoolean("isFirstOPen", false)!!) {
            LanguagesActivity::class.java
        } else {
            selectActivityIfNotPurchased()
        }
    }

    private fun selectActivityIfNotPurchased(): Class<*> {
        // Unpurchased users go to SubscriptionActivity and purchasers go to MainActivity.
        return if (!isAlreadyPurchased(this)) {
            SubscriptionActivity::class.java
        } else {
            MainActivity::class.java
        }
    }
}
