/*
 * Sends each full-screen event of a pre-splash app-open ad to analytics. It calls the continuation
 * when the ad fails to show or is dismissed, not when it appears, so the caller resumes only after
 * the ad is gone.
 */
package com.example.chatdiary.ads

import android.util.Log
import com.example.chatdiary.ApplicationClass
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class PreSplashAdCallback(private val onAdFailedOrShowed:() -> Unit): FullScreenContentCallback() {

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        Log.e("ads**", "PreSplashOpenAdFailedToShow___${adError}")
         onAdFailedOrShowed()
        // firebaseAnalytic is nullable, so events are skipped while it is null.
        ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
            "admob_25_pre_splash_appOpen_show_fail",
            "ad_show_fail"
        )
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        Log.e("ads**", "PreSplashOpenAdDismissed___")
        onAdFailedOrShowed()
        ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
            "admob_25_pre_splash_appOpen_dissmiss",
            "ad_dissmiss"
        )
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        // Only an analytics event here; the continuation waits for dismissal.
        ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
            "admob_25_pre_splash_appOpen_shown",
            "ad_shown"
        )
    }
}
