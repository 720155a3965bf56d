/*
 * Loads and shows one splash-screen interstitial ad through a single shared instance, and reports
 * load, show and failure outcomes to Firebase Analytics. loadSplashInterstitialAd requests the ad
 * and, on success, attaches full-screen callbacks to it. showSplashInterstitialAd either shows the
 * stored ad or runs the caller's action at once when nothing is stored. The two paths meet at
 * onCloseCallback: a show call sets it, and load failure, dismissal and show failure invoke it.
 * Loading must come first, because the Bundle-based logging helpers do nothing until it assigns
 * firebaseAnalytics.
 */
package com.example.chatdiary.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.example.chatdiary.ApplicationClass
import com.example.chatdiary.R
import com.example.chatdiary.utils.isNetworkConnected
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics

class SplashInterstitialAds {
    /**
     * Set only in onAdLoaded and cleared only on dismissal, so a show failure leaves the same ad
     * stored for a later show call.
     */
    var sInterstitialAd: InterstitialAd? = null
        private set
    /**
     * Reassigned on every load call; the helpers check isInitialized, so events sent before any
     * load are dropped.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    // Singleton instance and shared ad state
    companion object {
        /**
         * Volatile so the unlocked first check in getInstance sees an instance that another thread
         * published inside the lock.
         */
        @Volatile
        private var instance: SplashInterstitialAds? = null
        /**
         * True only between onAdShowedFullScreenContent and dismissal or show failure;
         * showSplashInterstitialAd reads it to avoid calling show on an ad already on screen.
         */
        var adShown = false
        /**
         * Counts load failures up to 2 and then stays there, so three failures leave it at 1, 2,
         * 2; the callback runs on every failure either way.
         */
        var counter = 0

        fun getInstance(): SplashInterstitialAds {
            // The second check inside synchronized stops two racing threads from each creating an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: SplashInterstitialAds().also { instance = it }
            }
        }
        /**
         * Null until showSplashInterstitialAd assigns it, so a load failure before any show call
         * invokes nothing.
         */
        var onCloseCallback: (() -> Unit)? = null
    }



// Load the ad
    fun loadSplashInterstitialAd(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val networkConnected = context.isNetworkConnected()
        // With no network, no request is made, no callback runs and any previously stored ad stays
        // in place.
        if (networkConnected) {
            val interAdId = context.resources.getString(R.string.splash_interstitial)
            val adRequest = AdRequest.Builder().build()

            InterstitialAd.load(context, interAdId, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("ads**", "SplashInterAdAdFailedToLoad___$adError")
                    sendAdFailedToLoadEvent(adError.message, adError.code)
                    ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
                            "admob_25_splash_inter_load_fail",
                            "ad_load_fail"
                    )
                    InterstitialAds.isShowInterstitial = false
                    // Both branches invoke the callback; they differ only in whether counter
                    // grows.
                    if (counter == 2) {
                        onCloseCallback?.invoke()
                    } else {
                        counter  += 1
                        onCloseCallback?.invoke()
                    }
                    adShown = false
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    sInterstitialAd = interstitialAd
                    // Attached as soon as the ad arrives, so the show, dismiss and failure
                    // handlers are in place before any show call can display it.
                    sInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // The callback runs before the ad is cleared, and the wrapper set in
                            // showSplashInterstitialAd nulls itself, so each caller's action runs
                            // at most once.
                            onCloseCallback?.invoke()
                            InterstitialAds.isShowInterstitial = false
                            sInterstitialAd = null
                            Log.e("ads**", "SplashInterAdDismissedFullScreenContent___")
                            adShown = false
                            ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
                                    "admob_25_splash_inter_dismiss",
                                    "ad_dismiss"
                            )
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            InterstitialAds.isShowInterstitial = false
                            Log.e("ads**", "SplashInterAdFailedToShowFullScreenContent___")
                            super.onAdFailedToShowFullScreenContent(adError)
                            onCloseCallback?.invoke()
                            adShown = false
                            sendAdFailedToShowEvent(adError.message, adError.code)
                            ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
                                    "admob_25_splash_inter_show_fail",
                                    "ad_show_fail"
                            )
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.e("ads**", "SplashInterAdShowedFullScreenContent___")
                            // InterstitialAds.isShowInterstitial is true only between shown and
                            // dismiss or show failure, matching adShown.
                            InterstitialAds.isShowInterstitial = true
                            super.onAdShowedFullScreenContent()
                            adShown = true
                            sendAdShownEvent()
                            ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
                                    "admob_25_splash_inter_shown",
                                    "ad_shown"
                            )
                        }
                    }
                    ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
                            "admob_25_splash_inter_load",
                            "ad_load"
                    )
                    Log.e("ads**", "SplashInterAdLoaded___$interstitialAd")
                }
            })
        } else {
            Log.e("ads**", "SplashInterNoNetworkConnected___")
        }
    }

    // Show the ad
    fun showSplashInterstitialAd(activity: Activity, onAction: (() -> Unit)? = null) {
        if (sInterstitialAd != null) {
            // The adShown guard skips show while an ad is already on screen, but the callback
            // below is still replaced.
            if (!adShown && sInterstitialAd != null) {
                sInterstitialAd?.show(activity)
            }
            // Assigned after show, even when show was skipped; the next dismissal or failure runs
            // this caller's action, then clears the slot.
            onCloseCallback = {
                onAction?.invoke()
                onCloseCallback = null
            }
        } else {
            // No stored ad, so the caller's action runs immediately and the splash flow is not
            // held up.
            Log.e("ads**", "SplashInterShowNUll___")
            sendAdNotLoadedYetEvent()
            onAction?.invoke()
        }
    }

    /**
     * All helpers log under the same event name, told apart by their parameter keys.
     */
    private fun sendAdFailedToLoadEvent(errorMessage: String, errorCode: Int) {
        val params = Bundle().apply {
            putString("ad_failed_to_load_message", errorMessage)
            putInt("ad_failed_to_load_code", errorCode)
        }
        if (::firebaseAnalytics.isInitialized) {
            firebaseAnalytics.logEvent("ads_events", params)
        }
    }

    private fun sendAdFailedToShowEvent(errorMessage: String, errorCode: Int) {
        val params = Bundle().apply {
            putString("ad_failed_to_show_message", errorMessage)
            putInt("ad_failed_to_show_code", errorCode)
        }
        if (::firebaseAnalytics.isInitialized) {
            firebaseAnalytics.logEvent("ads_events", params)
        }
    }

    private fun sendAdNotLoadedYetEvent() {
        val params = Bundle().apply {
            putString("ad_is_null_loaded", "Ad not loaded yet & moving to Next")
        }
        if (::firebaseAnalytics.isInitialized) {
            firebaseAnalytics.logEvent("ads_events", params)
        }
    }

    private fun sendAdLoadedEvent() {
        val params = Bundle().apply {
            putString("ad_loaded", "ad  is loaded")
        }
        if (::firebaseAnalytics.isInitialized) {
            firebaseAnalytics.logEvent("ads_events", params)
        }
    }

    internal fun sendAdShownEvent() {
        val params = Bundle().apply {
            putString("ad_showed", "AdShowedFullScreen")
        }
        if (::firebaseAnalytics.isInitialized) {
            firebaseAnalytics.logEvent("ads_events", params)
        }
    }
}
