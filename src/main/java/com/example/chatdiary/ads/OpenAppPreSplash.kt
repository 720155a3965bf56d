/*
 * Loads a pre-splash app-open ad and shows it as soon as it arrives, through one shared instance.
 * The onAction continuation runs directly when loading fails, or later from PreSplashAdCallback
 * when the ad is dismissed or fails to show.
 */
package com.example.chatdiary.ads

import android.app.Activity
import android.util.Log
import com.example.chatdiary.ApplicationClass
import com.example.chatdiary.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class OpenAppPreSplash {

    fun loadAndShowOpenAd(context: Activity, onAction: () -> Unit) {
        AppOpenAd.load(
            context,
            context.getString(R.string.app_open_pre_splash),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // The ad is shown the moment it loads, with no separate show call needed from
                    // the caller.
                    showOpenAd(context , ad,onAction)
                    Log.e("ads**", "PreSplashOpenAdLoaded___${ad}")
                    ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
                        "admob_25_pre_splash_appOpen_load",
                        "ad_load"
                    )
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    Log.e("ads**", "PreSplashOpenAdFailed___${error}")
                    // With no ad, the caller continues at once.
                    onAction()
                    ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
                        "admob_25_pre_splash_appOpen_load_fail",
                        "ad_load_fail"
                    )
                }
            }
        )
    }

    /**
     * onAdFailedOrShowed is not run by a successful show itself; it runs only once the ad is
     * dismissed or fails to show.
     */
    private fun showOpenAd(activity: Activity,ad: AppOpenAd, onAdFailedOrShowed:() -> Unit){
        ad.show(activity)
        ad.fullScreenContentCallback = PreSplashAdCallback(onAdFailedOrShowed)
    }

    companion object {
        @Volatile
        private var instance: OpenAppPreSplash? = null

        fun getInstance(): OpenAppPreSplash {
            // Double-checked locking: the @Volatile field lets the unlocked read see a fully built
            // instance, and the second check inside the lock stops two threads from each creating
            // one.
            return instance ?: synchronized(this) {
                instance ?: OpenAppPreSplash().also { instance = it }
            }
        }
    }
}
