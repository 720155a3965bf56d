/*
 * Loads a splash app-open ad into one shared instance and shows it on a later, separate call.
 * loadAndShowOpenAd only loads. showOpenAd either shows the held ad and hands the continuation to
 * SplashAdCallback, or runs the continuation at once when no ad is held.
 */
package com.example.chatdiary.ads

import android.app.Activity
import android.util.Log
import com.example.chatdiary.ApplicationClass
import com.example.chatdiary.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class OpenAppSplash {
    private var splashAppOpen: AppOpenAd? = null

    fun loadAndShowOpenAd(context: Activity) {
        // Clearing first means a load that fails or is still pending leaves no earlier ad to show.
        splashAppOpen = null
        AppOpenAd.load(
            context,
            context.getString(R.string.app_open_splash),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    Log.e("ads**", "SplashOpenAdLoaded___${ad}")
                    splashAppOpen = ad
                    ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
                        "admob_25_splash_appOpen_load",
                        "ad_load"
                    )
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    Log.e("ads**", "SplashOpenAdFailed___${error}")
                    splashAppOpen = null
                    ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
                        "admob_25_splash_appOpen_load_fail",
                        "ad_load_fail"
                    )
                }
            }
        )
    }

    fun showOpenAd(activity: Activity, onAdFailedOrShowed: () -> Unit) {
        // show returns Unit, which is non-null, so the also branch runs whenever an ad is held,
        // and the run branch runs only when splashAppOpen is null.
        splashAppOpen?.show(activity)
            ?.also {
                splashAppOpen?.fullScreenContentCallback= SplashAdCallback(onAdFailedOrShowed)
            }

            ?: run {
                Log.e("ads**", "SplashOpenAdNull___")
                onAdFailedOrShowed()
            }
    }

    companion object {
        @Volatile
        private var instance: OpenAppSplash? = null

        /**
         * Same double-checked locking as OpenAppPreSplash, so the ad loaded by one call is still
         * held when a later call shows it.
         */
        fun getInstance(): OpenAppSplash {
            return instance ?: synchronized(this) {
                instance ?: OpenAppSplash().also { instance = it }
            }
        }
    }
}
