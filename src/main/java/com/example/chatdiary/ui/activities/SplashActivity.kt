/*
 * Acts as the launch screen. It registers billing callbacks that keep the subscription status
 * current and schedules a default daily reminder. Then, for online non-subscribers, it fetches the
 * splash remote config, whose flags decide which ad types start loading. Every path ends by
 * opening either the intro screens through btnStartAction or MainActivity, after a fixed delay, an
 * ad, or the consent form. Offline users and subscribers skip remote config and move on after 2000
 * ms.
 */
package com.example.chatdiary.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import com.example.chatdiary.ApplicationClass
import com.example.chatdiary.R
import com.example.chatdiary.ads.AdmobBannerAd
import com.example.chatdiary.ads.InterstitialAds
import com.example.chatdiary.ads.OpenApp
import com.example.chatdiary.ads.OpenAppPreSplash
import com.example.chatdiary.ads.OpenAppSplash
import com.example.chatdiary.ads.SplashInterstitialAds
import com.example.chatdiary.ads.loadNativeSplashAd
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.data.network.remoteConfig.AdsRemoteConfigModel
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.databinding.ActivitySplashBinding
import com.example.chatdiary.ui.activities.intro_screens.CompleteIntroScreensActivity
import com.example.chatdiary.utils.ThemeClass
import com.example.chatdiary.utils.afterDelay
import com.example.chatdiary.utils.consentFormForEurope
import com.example.chatdiary.utils.getSharedPref
import com.example.chatdiary.utils.isAlreadyPurchased
import com.example.chatdiary.utils.isNetworkConnected
import com.example.chatdiary.utils.openActivity
import com.example.chatdiary.utils.setAlarm
import com.example.chatdiary.utils.updateSubscriptionStatus
import com.example.chatdiary.utils.billing.DataWrappers
import com.example.chatdiary.utils.billing.IapConnector
import com.example.chatdiary.utils.billing.SubscriptionServiceListener
import java.util.Calendar

class SplashActivity : ThemeClass() {

    private val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }
    var sharedPref: SharedPref? = null

    /**
     * Built in initPremium; the subscription listener attached there is the only use of it in this
     * class.
     */
    private var iapConnector: IapConnector? = null

    /**
     * Kept at class level so that only one OpenApp is created across splash launches;
     * loadMainAppOpenAd checks it for null first.
     */
    companion object {
        var appOpen: OpenApp? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        val context: Context = this@SplashActivity
        sharedPref = SharedPref(context)
        initPremium()

        // When these keys are absent, the reminder counts as on and no custom time counts as set,
        // so a first launch schedules the default alarm.
        val notification: Boolean? = sharedPref?.getBoolean("isReminderOn", true)
        val custom: Boolean? = sharedPref?.getBoolean("customTimeSet", false)
        // Reset to 0 on every launch before any other screen reads it.
        sharedPref?.putInt("notification_per", 0)
        Log.e("TAG", "showReminderDialog: $notification ::: $custom")

        // Schedule the default reminder unless the user picked a custom time
        if (notification == true && custom == false) {
            context.setAlarm(setDefaultCalenderTime())
        }

        // Remote config is requested only when both conditions hold; otherwise no ads are loaded
        // at all.
        if (isNetworkConnected(context) && !isAlreadyPurchased(context)){

            RemoteClient.getSplashRemoteConfig(this@SplashActivity, {

                // Purchase state is checked again here rather than relying on the check made
                // before the request was sent.
                if (!isAlreadyPurchased(this@SplashActivity)) {

                    // The native ad colour from the config is saved before any ad loads start.
                    val color = it.nativeAdColor.color
                    val sharedPref = SharedPref(this@SplashActivity)
                    sharedPref.setAdColor(color)

                    // These five loads start one after another without waiting on each other. Of
                    // them, only loadPreSplashOpenAd moves the user onward, by calling
                    // btnStartAction.
                    loadMainAppOpenAd(it)
                    loadMainInterAd(it)
                    loadSplashInterAdAppOpenAd(it)
                    loadSplashNativeAdAdaptiveAd(it)
                    loadPreSplashOpenAd(it)

                } else {
                    // Subscribers skip the intro screens and go straight to MainActivity once
                    // consent completes.
                    consentFormForEurope {
                        afterDelay(2000) {
                            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                            finish()
                        }
                    }
                }
            }, {

                // The second callback loads no ads and goes to the intro screens as soon as the
                // consent step completes.
                consentFormForEurope {
                    btnStartAction()
                }
            })
        }else{

            afterDelay(2000) {
                btnStartAction()
            }
        }

    }

    /**
     * OpenApp is created and fetched only when the config enables it, the user has not purchased,
     * and no instance exists yet.
     */
    private fun loadMainAppOpenAd(adsRemoteConfigModel: AdsRemoteConfigModel) {
        if (adsRemoteConfigModel.appOpenAd.value && !isAlreadyPurchased(this) && appOpen == null) {
            appOpen = OpenApp(application as ApplicationClass)
            appOpen?.fetchAd()
        }
    }

    private fun loadMainInterAd(adsRemoteConfigModel: AdsRemoteConfigModel) {

        if (adsRemoteConfigModel.mainInterstitialId.value && !isAlreadyPurchased(this@SplashActivity)) {
            InterstitialAds.loadInterstitialAd(this@SplashActivity)
        }
    }

    /**
     * This method drives navigation on the online path. When the pre-splash ad is enabled, the
     * intro screens open from the ad's callback; otherwise they open 7000 ms after consent.
     */
    private fun loadPreSplashOpenAd(adsRemoteConfigModel: AdsRemoteConfigModel) {

        if (adsRemoteConfigModel.appOpenPreSplash.value && !isAlreadyPurchased(this@SplashActivity)) {

            consentFormForEurope {
                OpenAppPreSplash.getInstance().loadAndShowOpenAd(this@SplashActivity) {
                    btnStartAction()
                }
            }
        } else {

            consentFormForEurope {
                afterDelay(7000){
                    btnStartAction()
                }
            }
        }
    }

    /**
     * The native splash ad takes precedence; the adaptive banner loads only when the native flag
     * is off and the banner flag is on.
     */
    private fun loadSplashNativeAdAdaptiveAd(adsRemoteConfigModel: AdsRemoteConfigModel) {
        if (adsRemoteConfigModel.nativeSplash.value && !isAlreadyPurchased(this@SplashActivity)) {
            loadNativeSplashAd(getString(R.string.splash_native_ad))

        } else if (adsRemoteConfigModel.splash_banner_ad.value && !isAlreadyPurchased(this@SplashActivity)) {

            AdmobBannerAd.getInstance()
                .loadAdaptiveBannerAdBanner(this@SplashActivity)
        }
    }

    /**
     * The splash interstitial takes precedence; the splash app-open ad loads and shows only when
     * the interstitial flag is off.
     */
    private fun loadSplashInterAdAppOpenAd(adsRemoteConfigModel: AdsRemoteConfigModel) {
        if (adsRemoteConfigModel.splashInterstitialId.value && !isAlreadyPurchased(this@SplashActivity)) {
            SplashInterstitialAds.getInstance()
                .loadSplashInterstitialAd(this@SplashActivity)

        } else if (adsRemoteConfigModel.appOpenSplash.value && !isAlreadyPurchased(this@SplashActivity)) {
            OpenAppSplash.getInstance().loadAndShowOpenAd(this@SplashActivity)
        }
    }



    // Next 11:00:10 AM, today if still ahead, otherwise tomorrow
    private fun setDefaultCalenderTime(): Calendar {
        // At 13:00 the clone becomes 11:00:10 AM today, which is not after now, so one day is
        // added. At 09:00 it stays at today's 11:00:10 AM.
        val calendar = Calendar.getInstance()
        val clone = calendar.clone() as Calendar
        clone.apply {
            set(Calendar.HOUR, 11)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 10)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.AM_PM, Calendar.AM)
            if (clone.compareTo(calendar) <= 0) add(Calendar.DATE, 1)
        }
        return clone
    }


    /**
     * Called from several callbacks; each call opens the intro screens and finishes the splash.
     */
    fun btnStartAction() {
        openActivity(this@SplashActivity, CompleteIntroScreensActivity::class.java)
        finish()
    }

    /**
     * Builds the billing connector from the product key lists and logging flag, then registers
     * callbacks that write the result to the subscription status.
     */
    private fun initPremium() {
        val weeklyTime = listOf("android.test.purchase")
        val skuList = listOf("sku_weekly", "sku_removeads_morefeatures")
        val consumableList = listOf("sku_weekly", "sku_removeads_morefeatures")
        val base64Key = "YOUR_BASE64_LICENSE_KEY"
        iapConnector = IapConnector(
            context = this,
            nonConsumableKeys = weeklyTime,
            consumableKeys = skuList,
            subscriptionKeys = consumableList,
            key = base64Key,
            enableLogging = true
        )


        // A restore or a purchase marks the subscription active, and an empty purchase list marks
        // it inactive. Price updates are ignored here.
        iapConnector?.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                updateSubscriptionStatus(this@SplashActivity, true)
               getSharedPref()?.putBoolean("purchased", false)
            }

            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                updateSubscriptionStatus(this@SplashActivity, true)
                getSharedPref()?.putBoolean("purchased", false)
            }


            override fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>) {}

            override fun onEmptyPurchasedList() {
                updateSubscriptionStatus(this@SplashActivity, false)
            }
        })
    }
}
