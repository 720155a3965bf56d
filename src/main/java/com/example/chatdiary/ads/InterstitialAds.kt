/*
 * Manages one interstitial ad held in the shared interstitial field. loadInterstitialAd fills that
 * field. showInterstitial checks preconditions, shows a loading dialog and after a delay hands off
 * to showLoadedAd, which shows the ad once through withoutLoadingShowAd. The dismiss and fail
 * callbacks close the dialog, run the stored adCloseCallback and start loading the next ad.
 * appOpenLoadingDialog is only assigned in showInterstitial, so the show path must start there.
 */
package com.example.chatdiary.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.example.chatdiary.ApplicationClass
import com.example.chatdiary.R
import com.example.chatdiary.utils.diaryLog
import com.example.chatdiary.utils.isAlreadyPurchased
import com.example.chatdiary.utils.isNetworkConnected
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object InterstitialAds {

    /**
     * Null until a load succeeds, and set back to null after dismissal so a used ad is not shown
     * again.
     */
    internal var interstitial: InterstitialAd? = null
    /**
     * Holds "ready" or "alreadyShown" so showLoadedAd shows each prepared ad at most once; any
     * other value, including the initial one, shows nothing.
     */
    private var isInterstitialReady: String = ""
    internal lateinit var appOpenLoadingDialog: AppOpenLoading
    /**
     * True from the start of showInterstitial until the ad is dismissed or fails to show.
     */
    var isShowInterstitial: Boolean = false
    var adFailLoadCount = 0
    var adCount = 0
    var adCloseCallback:(() -> Unit) ?= null

    fun loadInterstitialAd(context: Context) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context,context.getString(R.string.main_interstitial), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    // The check runs before the increment, so a failure retries while the count is
                    // 0, 1 or 2, giving at most three retries; nothing in this object resets the
                    // count.
                    if (adFailLoadCount <= 2){
                        loadInterstitialAd(context)
                    }
                    adFailLoadCount++
                    Log.e("AdsManager", "onAdFailedToLoad: ${adError.message}")
                    diaryLog("AdsManager onAdFailedToLoad: ${adError.message}")
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    interstitial = interstitialAd
                }
            })
    }

    fun showInterstitial(activity: Activity, onAdClosed: () -> Unit) {
        // All four checks must hold; otherwise the caller continues at once through onAdClosed.
        if (interstitial != null && activity.isNetworkConnected() && OpenApp.isShowingAd && !activity.isAlreadyPurchased()
        ) {
            appOpenLoadingDialog = AppOpenLoading(activity)
            appOpenLoadingDialog.show()
            isShowInterstitial = true
            // Wraps the caller's callback so it clears itself after running, leaving no stale
            // callback for a later dismiss or failure.
            adCloseCallback = {
                onAdClosed()
                adCloseCallback = null
            }
            val handler = Handler(Looper.getMainLooper())
            // After 1.5 s on the main thread the ad is marked ready and shown, keeping the loading
            // dialog on screen first.
            handler.postDelayed({
                isInterstitialReady = "ready"
                showLoadedAd(activity)
                diaryLog("show main interstitial ad")
            }, 1500)
        } else {
            diaryLog("cannot show main interstitial ad")
            onAdClosed()
        }
    }

    @Suppress("DEPRECATION")
    private fun withoutLoadingShowAd(activity: Activity) {
        interstitial?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    diaryLog("showAdWithoutLoading")
                    appOpenLoadingDialog.dismiss()
                    // Dropping the used ad makes showInterstitial decline until the reload below
                    // succeeds.
                    interstitial = null
                    adCloseCallback?.invoke()
                    loadInterstitialAd(activity)
                    isShowInterstitial = false
                }

                // Unlike dismissal, this path keeps the failed ad in interstitial while a new load
                // also starts.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    diaryLog("onAdFailedToShowFullScreenContent Error :${adError.message} ")
                    appOpenLoadingDialog.dismiss()
                    adCloseCallback?.invoke()
                    loadInterstitialAd(activity)
                    isShowInterstitial = false
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    diaryLog("onAdShowedFullScreenContent ")
                    isShowInterstitial = true
                    val handler = Handler(Looper.getMainLooper())
                    // The dialog stays 500 ms longer, covering the switch to the full-screen ad.
                    handler.postDelayed({
                        appOpenLoadingDialog.dismiss()
                    }, 500)
                }
            }
        interstitial?.show(activity)
    }

    fun showLoadedAd(activity: Activity) {
        if (ApplicationClass.isActivityRunning) {
            when (isInterstitialReady) {
                "ready" -> {
                    withoutLoadingShowAd(activity)
                    isInterstitialReady = "alreadyShown"
                    diaryLog("AdInterstitial ready")
                }

                "alreadyShown" -> {
                    Log.e("AdInterstitial", "alreadyShown")
                    diaryLog("AdInterstitial alreadyShown")
                }

                else -> {
                    Log.e("AdInterstitial", "else")
                    diaryLog("AdInterstitial else")
                }
            }
        }
    }

    fun showInterstitialClick(
        activity: Activity,
        onAdClosed: () -> Unit,
    ){
        // adCount toggles between 0 and 1: the first call sets 1 and continues at once, the second
        // resets it to 0 and tries an ad, so an ad is attempted on every second call.
        if (adCount == 1) {
            adCount = 0
            showInterstitial(activity) {
                onAdClosed()
            }
        }
        else {
            adCount = 1
            onAdClosed()
        }
    }
}
