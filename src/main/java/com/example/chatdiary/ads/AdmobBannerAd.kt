/*
 * Singleton that holds at most one AdMob inline adaptive banner. The load method builds a new
 * AdView only when the network is up, nothing has been purchased, the ad unit id is non-empty, and
 * remote config enables splash_banner_ad. The show method later places whatever view is held into
 * a container, or hides the slot. The reference is set as soon as loading starts, so a show call
 * before onAdLoaded places a banner that is still loading. A failed load clears the reference, so
 * the next show call takes the hide branch.
 */
package com.example.chatdiary.ads

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.chatdiary.ApplicationClass
import com.example.chatdiary.R
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.utils.isAlreadyPurchased
import com.example.chatdiary.utils.isNetworkConnected
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdmobBannerAd {

    /**
     * Null before any load and after a failed load; otherwise it is the banner from the latest
     * load call.
     */
    private var adView: AdView? = null


    companion object {
        private var instance: AdmobBannerAd? = null

        /**
         * Double-checked creation: the synchronized block runs only while no instance exists, and
         * its second check keeps two threads from each creating one.
         */
        fun getInstance(): AdmobBannerAd {
            return instance ?: synchronized(this) {
                instance ?: AdmobBannerAd().also {
                    instance = it
                }
            }
        }
    }

    fun loadAdaptiveBannerAdBanner(context: Context) {
        if (isNetworkConnected(context)&&!isAlreadyPurchased(context)) {
            if(context.getString(R.string.adaptive_banner_id).isNotEmpty()){
            // When remote settings are missing or the flag is false, nothing is loaded and any
            // previously held AdView is kept.
            if (RemoteClient.remoteAdSettings?.splash_banner_ad!=null&&RemoteClient.remoteAdSettings?.splash_banner_ad!!.value) {
                // Every successful check replaces the previous AdView with a new one; the old one is
                // released first.
                adView?.destroy()
                adView = null
                adView = AdView(context).apply {
                    adUnitId = context.getString(R.string.adaptive_banner_id)
                }
                val adRequest = AdRequest.Builder().build()
                adView?.setAdSize(adaptiveBannerAdSize(context))
                adView?.loadAd(adRequest)

                adView?.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        Log.e("adaptive**", "onAdFailedToLoad:$error" )
                        // Nothing to show: the screen collapses the slot.
                        adView = null
                        // Each listener callback reports one analytics event: load failure, load
                        // success, or impression.
                        ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
                            "admob_25_splash_banner_load_fail", "ad_load_fail")
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Log.e("adaptive**", "onAdLoaded" )

                        ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
                            "admob_25_splash_banner_load", "ad_load")
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic(
                            "admob_25_splash_banner_show", "ad_show")
                    }
                }
            }
        }

        }
    }

    /**
     * Example: a width of 1080 px at density 2.75 gives 392 dp. A height of 2400 px gives 872 dp,
     * and 35% of that truncates to 305. The banner is sized inline-adaptive at 392 dp wide, with
     * at most 305 dp of height.
     */
    private fun adaptiveBannerAdSize(context : Context): AdSize {
        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels.toFloat()
        val density = displayMetrics.density
        val adWidth = (width / density).toInt()
        val height = (displayMetrics.heightPixels / density).toInt()
        val adHeight = (height * 0.35).toInt()
        return AdSize.getInlineAdaptiveBannerAdSize(adWidth, adHeight)
    }

    fun showAdaptiveBannerAd(parentConstraintLayout: ConstraintLayout?=null, mainConstraintLayout: ConstraintLayout, shimmerLayout: ShimmerFrameLayout, constraintLayout: ConstraintLayout){
        adView?.let {
            shimmerLayout.visibility = View.GONE
            parentConstraintLayout?.visibility = View.VISIBLE
            mainConstraintLayout.visibility = View.VISIBLE
            constraintLayout.visibility=View.VISIBLE


            // A View can have only one parent, so the banner is detached from any earlier
            // container before it is added here.
            if (adView!!.parent != null) {
                val parent = adView!!.parent as ViewGroup
                parent.removeView(adView)
            }
            // Clearing the container first leaves the banner as its only child.
            constraintLayout.removeAllViews()

            constraintLayout.addView(adView)
        }?:run {
            // Without a banner, the shimmer and both containers are hidden, while
            // mainConstraintLayout keeps its current visibility.
            shimmerLayout.visibility = View.GONE
            constraintLayout.visibility = View.GONE
            parentConstraintLayout?.visibility = View.GONE
        }

    }

}
