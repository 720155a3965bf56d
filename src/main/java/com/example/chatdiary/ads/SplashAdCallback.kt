/*
 * Handles the splash app-open ad the same way PreSplashAdCallback handles the pre-splash ad: it
 * sends an analytics event for each full-screen event and runs the continuation on a show failure
 * or a dismissal.
 */
package com.example.chatdiary.ads

import android.util.Log
import com.example.chatdiary.ApplicationClass
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class SplashAdCallback(private val onAdFailedOrShowed: () -> Unit) :
    FullScreenContentCallback() {

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        Log.e("ads**", "SplashOpenAdFailedToShow___${adError}")
        onAdFailedOrShowed()
        ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
            "admob_25_splash_appOpen_show_fail",
            "ad_show_fail"
        )
    }

    /**
     * Runs the continuation before sending the event, in the same order as the failure path.
     */
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        Log.e("ads**", "SplashOpenAdDismissed___")
        onAdFailedOrShowed()
        ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
            "admob_25_splash_appOpen_dismiss",
            "ad_dismiss"
        )
    }

    override fun onAdShowedFullScreenContent() {
        // A successful show only logs analytics; onAdFailedOrShowed runs only on failure or
        // dismissal.
        super.onAdShowedFullScreenContent()
        ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
            "admob_25_splash_appOpen_shown",
            "ad_shown"
        )
    }
}
