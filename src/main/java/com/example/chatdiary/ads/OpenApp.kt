/*
 * Shows an app-open ad when the app as a whole comes back to the foreground, provided an ad is
 * loaded and the current screen and purchase state allow it. Activity callbacks keep
 * currentActivity on the latest started or resumed activity, and the process start event drives
 * showAdIfAvailable. A show puts up a loading dialog and then the ad. Dismissal or failure closes
 * the dialog, runs the shared onClose hook and loads the next ad through fetchAd.
 */
package com.example.chatdiary.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.chatdiary.ApplicationClass
import com.example.chatdiary.R
import com.example.chatdiary.ui.activities.SplashActivity
import com.example.chatdiary.ui.activities.SubscriptionActivity
import com.example.chatdiary.ui.activities.intro_screens.CompleteIntroScreensActivity
import com.example.chatdiary.utils.diaryLog
import com.example.chatdiary.utils.isAlreadyPurchased
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class OpenApp constructor(globalClass: ApplicationClass) :
    Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    // AdMob
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null

    /**
     * Set on every activity start and resume, and cleared when any activity is destroyed, so it
     * can be null while another activity is still visible, until the next start or resume.
     */
    private var currentActivity: Activity? = null
    private var myApplication: ApplicationClass = globalClass

    private var appOpenLoading: AppOpenLoading? = null

    init {
        // AD_UNIT_ID lives in the companion, so every instance sees the unit read by the last one
        // built; it must be set before fetchAd reads it.
        AD_UNIT_ID = myApplication.getString(R.string.app_open)
        myApplication.registerActivityLifecycleCallbacks(this)
        // With ProcessLifecycleOwner, onStart fires when the whole app moves to the foreground,
        // not on each switch between activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The check runs 100 ms later on this thread's looper, not inside the lifecycle dispatch;
        // the !! needs a looper on the calling thread, which the main-thread lifecycle events
        // provide.
        Handler(Looper.myLooper()!!).postDelayed(
            {
                showAdIfAvailable()
            },
            100
        )
        diaryLog("onStart")
    }

    private fun showAdIfAvailable() {
        Log.d("AdsCheck***", "${InterstitialAds.isShowInterstitial} $isShowingAd")
        diaryLog("AdsCheck***${InterstitialAds.isShowInterstitial} $isShowingAd")
        // isShowingAd works as a "may show" flag: it is cleared once an ad is on screen and set
        // again on dismissal. An ad shows only when one is loaded, with a current activity, no
        // interstitial showing, no purchase, and not over splash, intro completion, subscription
        // or AdActivity.
        if (!isShowingAd || !isAdAvailable() || InterstitialAds.isShowInterstitial ||
            currentActivity is SplashActivity ||
            currentActivity == null || isAlreadyPurchased(currentActivity!!) ||
            currentActivity is CompleteIntroScreensActivity ||
            currentActivity is SubscriptionActivity || currentActivity is AdActivity
        ) {
            Log.d(LOG_TAG, "Can not show ad.")
            diaryLog("Can not open app show ad.")
            return
        }

        Log.d(LOG_TAG, "Will show ad.")
        diaryLog("${LOG_TAG}Will show ad.")

        // InterstitialAds.adCount is reset to 0 each time an app-open ad is about to be shown.
        InterstitialAds.adCount = 0

        // Failure and dismissal both close the loading dialog and call onClose, so the caller
        // continues either way; both load a new ad.
        val fullScreenContentCallback: FullScreenContentCallback =
            object : FullScreenContentCallback() {
                // Failure leaves isShowingAd unchanged; it was true to pass the check and stays
                // true, so a later foreground start may show the next loaded ad.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    diaryLog("1.onAdFailedToShowFullScreenContent Error: $adError")
                    appOpenLoading?.dismiss()
                    onClose?.invoke()
                    // An ad that failed to show is not shown again: a new one is loaded.
                    appOpenAd = null
                    fetchAd()
                }

                override fun onAdShowedFullScreenContent() {
                    diaryLog("2.onAdShowedFullScreenContent")
                    isShowingAd = false
                }

                override fun onAdDismissedFullScreenContent() {
                    diaryLog("3.onAdDismissedFullScreenContent")
                    appOpenLoading?.dismiss()
                    onClose?.invoke()
                    appOpenAd = null
                    // Re-arms the flag cleared in onAdShowedFullScreenContent, so the next
                    // foreground start can show the freshly loaded ad.
                    isShowingAd = true
                    fetchAd()
                }
            }
        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
        currentActivity?.let {
            // Show the loading dialog briefly before the ad appears, without holding the main thread
            showingAd(it)
            Handler(Looper.getMainLooper()).postDelayed({ appOpenAd?.show(it) }, 200)
        }
    }

    private fun showingAd(context: Activity) {
        appOpenLoading = AppOpenLoading(context)
        appOpenLoading?.show()
    }

    /**
     * Returns at once while an ad is held, so repeated calls never replace a loaded ad. Within
     * this class it runs only from the show callbacks, after appOpenAd has been cleared, so the
     * first load has to be started by a caller.
     */
    fun fetchAd() {
        if (isAdAvailable()) {
            return
        }

        loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    diaryLog("OpenApp ad , fetchAd , onAdLoaded")
                    appOpenAd = ad
                }

                // Nothing retries here; within this class fetchAd is called again only after an ad
                // is dismissed or fails to show.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    diaryLog("OpenApp ad , fetchAd , onAdFailedToLoad: $loadAdError")
                }
            }
        val request = getAdRequest()
        // loadCallback was assigned just above, so the !! cannot fail here; the ad is requested in
        // portrait orientation.
        AppOpenAd.load(
            myApplication, AD_UNIT_ID, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!
        )
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    companion object {
        private const val LOG_TAG = "AppOpenManager"
        private lateinit var AD_UNIT_ID: String
        var isShowingAd = true
        /**
         * Set by other code and run after the ad is dismissed or fails to show; it is never
         * cleared here, so it fires again on each later show unless it is replaced.
         */
        var onClose: (() -> Unit)? = null
    }
}
