/*
 * Loads AdMob native ads into activity layouts and binds their assets to an inflated NativeAdView.
 * refreshAd requests an ad and shows it as soon as it arrives. The splash path is split in two:
 * loadNativeSplashAd caches the ad in the file-level splashNativeAd, and showNativeAdSplash later
 * binds whatever is cached, so the load must finish before the show call for an ad to appear.
 * Every display path goes through populateUnifiedNativeAdView, which tints buttons with a color
 * read from SharedPref. showNativeLayout applies the same purchase, network and remote-flag checks
 * to a view's visibility without loading anything.
 */
package com.example.chatdiary.ads

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.example.chatdiary.ApplicationClass
import com.example.chatdiary.R
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.utils.isAlreadyPurchased
import com.example.chatdiary.utils.isNetworkConnected
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

private const val TAG = "ads**"
var homaNative: NativeAd? = null

fun Activity.refreshAd(
    constraintLayout: ConstraintLayout?,
    shimmerContainer: ShimmerFrameLayout?,
    adLayoutId: Int,
    containerAd: FrameLayout? = null,
    adId: String,
    remoteValue: Boolean?
) {

    var shownNativeAd: NativeAd?
    if (isAlreadyPurchased(this)) {
        Log.e(TAG, "MainNativePurchased___")
        constraintLayout?.isVisible = false
        shimmerContainer?.isVisible = false
        containerAd?.isVisible = false

        return
    }
    // Offline, the layout and shimmer placeholder stay visible but no request is made.
    if (!isNetworkConnected(this)) {
        Log.e(TAG, "MainNativeNoNet___")
        constraintLayout?.isVisible = true
        shimmerContainer?.isVisible = true
        return
    }
    Log.e(TAG, "MainNativeRemote___$remoteValue")
    // Both null and false count as switched off.
    if (remoteValue != true) {
        Log.e(TAG, "MainNativeNoRemoteValue___")
        constraintLayout?.isVisible = false
        return
    }
    constraintLayout?.isVisible = true
    shimmerContainer?.startShimmer()
    shownNativeAd = null
    val nativeBuilder = AdLoader.Builder(this, adId)
    nativeBuilder.forNativeAd { native ->
        if (this.isDestroyed) {
            native.destroy()
            return@forNativeAd
        }
        shownNativeAd?.destroy()
        shownNativeAd = native
        // Inflated with no parent; it is attached to containerAd below, so with a null containerAd
        // the ad is bound but never shown.
        val adView = this.layoutInflater.inflate(adLayoutId, null) as NativeAdView
        populateUnifiedNativeAdView(this, native, adView)

        containerAd?.removeAllViews()
        containerAd?.addView(adView)
    }


    val adOptions = NativeAdOptions.Builder()
        .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
        .build()

    nativeBuilder.withNativeAdOptions(adOptions)

    val adLoaderBuilder = (nativeBuilder.withAdListener(object : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            // On success the shimmer placeholder is swapped for the ad container.
            shimmerContainer?.stopShimmer()
            containerAd?.isVisible = true
            shimmerContainer?.isVisible = false
            Log.e(TAG,"MainNativeLoaded___")
            ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic("admob_25_main_native_load","ad_load")


        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            val errorMessage = "\n       domain: ${loadAdError.domain}, code: ${loadAdError.code}, " +
                    "message: ${loadAdError.message}\n      \""

            Log.e(TAG,"MainNativeLoadedFail___${errorMessage}")
            shimmerContainer?.stopShimmer()
            // On failure the whole layout is hidden, not just the shimmer.
            constraintLayout?.isVisible = false
            shimmerContainer?.isVisible = false
            ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic("admob_25_main_native_load_fail","ad_load_fail")


        }

        override fun onAdImpression() {
            super.onAdImpression()
            ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic("admob_25_main_native_show","ad_show")


        }

    }))
    val loader = adLoaderBuilder.build()
    loader.loadAd(AdRequest.Builder().build())

}

private var splashNativeAd: NativeAd? = null

/*  splash */
fun Activity.loadNativeSplashAd(adId: String) {
    if (isAlreadyPurchased(this)) {
        return
    }
    // The old reference is dropped without destroy, so showNativeAdSplash called while this
    // request is pending finds null.
    splashNativeAd = null

    val nativeBuilder = AdLoader.Builder(this, adId)
    nativeBuilder.forNativeAd { native ->
        if (this.isDestroyed) {
            native.destroy()
            return@forNativeAd
        }
        // Destroying the previous cached ad before replacing it keeps one live splash ad at a
        // time.
        splashNativeAd?.destroy()
        splashNativeAd = native
    }


    val adOptions = NativeAdOptions.Builder()
        .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
        .build()

    nativeBuilder.withNativeAdOptions(adOptions)

    val adLoaderBuilder = (nativeBuilder.withAdListener(object : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            Log.e(TAG,"SplashNativeLoaded___")
            ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic("admob_25_splash_native_load","ad_load")
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            val errorMessage = "\n       domain: ${loadAdError.domain}, code: ${loadAdError.code}, " +
                    "message: ${loadAdError.message}\n      \""
            Log.e(TAG,"SplashNativeLoadedFail___${errorMessage}")
            ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic("admob_25_splash_native_load_fail","ad_load_fail")

        }

        override fun onAdImpression() {
            super.onAdImpression()
            ApplicationClass.firebaseAnalytic?.sendFBEventAnalytic("admob_25_splash_native_shown","ad_shown")


        }

    }))


    val adLoader = adLoaderBuilder.build()
    adLoader.loadAd(AdRequest.Builder().build())

}

fun Activity.showNativeAdSplash(
    constraintLayout: ConstraintLayout?,
    shimmerContainer: ShimmerFrameLayout?,
    adLayoutId: Int,
    containerAd: FrameLayout? = null,
) {



    // Inflated on both branches; the unbound view is still added at the end, but its container is
    // hidden on the failure branch.
    val nativeAdview = this.layoutInflater.inflate(adLayoutId, null) as NativeAdView

    if (splashNativeAd != null) {
        shimmerContainer?.isVisible = false
        constraintLayout?.isVisible = true
        containerAd?.isVisible= true
        // splashNativeAd is a top-level var, so it is read again here after the null check above.
        populateUnifiedNativeAdView(this, splashNativeAd!!, nativeAdview)
        Log.e(TAG, "SplashNativeShown___")
    } else {
        constraintLayout?.isVisible = false
        containerAd?.isVisible= false

        Log.e(TAG, "SplashNativeShowFail___")
    }
    containerAd?.removeAllViews()
    containerAd?.addView(nativeAdview)

}

fun populateUnifiedNativeAdView(context: Context, nativeAd: NativeAd, adView: NativeAdView) {
    // Registering each asset view lets the SDK attribute clicks and impressions to it; the layout
    // must hold these ids, and the headline, body, button, icon and rating views must be the cast
    // types below.
    adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
    adView.headlineView = adView.findViewById(R.id.ad_headline)
    adView.starRatingView = adView.findViewById(R.id.ratingbar)
    adView.bodyView = adView.findViewById(R.id.ad_body)
    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
    adView.iconView = adView.findViewById(R.id.ad_app_icon)

    (adView.headlineView as TextView).text = nativeAd.headline

    adView.callToActionView?.let { setBackgroundColor(it, context) }
    // Assigned to a non-null View, so any layout passed in without textView5 throws here.
    val callView: View = adView.findViewById<TextView>(R.id.textView5)
    setBackgroundColor(callView, context)


    nativeAd.mediaContent?.let { adView.mediaView?.setMediaContent(it) }

    // INVISIBLE rather than GONE keeps the slot's space, so the layout does not shift.
    if (nativeAd.body == null) {
        adView.bodyView?.visibility = View.INVISIBLE
    } else {
        adView.bodyView?.visibility = View.VISIBLE
        (adView.bodyView as TextView).text = nativeAd.body
    }

    if (nativeAd.callToAction == null) {
        adView.callToActionView?.visibility = View.INVISIBLE
    } else {
        adView.callToActionView?.visibility = View.VISIBLE
        (adView.callToActionView as Button).text = nativeAd.callToAction
    }

    if (nativeAd.icon == null) {
        adView.iconView?.visibility = View.GONE
        // With no icon the media view is shown instead; the content was already set above, this
        // sets it again.
        nativeAd.mediaContent?.let { adView.mediaView?.setMediaContent(it) }
        adView.mediaView?.visibility = View.VISIBLE

    } else {
        (adView.iconView as ImageView).setImageDrawable(
            nativeAd.icon?.drawable
        )
        adView.iconView?.visibility = View.VISIBLE
    }

    // A null rating leaves the rating view with whatever visibility the layout gave it.
    if (nativeAd.starRating != null) {
        nativeAd.starRating?.toFloat()?.let { rating ->
            adView.starRatingView?.visibility = View.VISIBLE
            (adView.starRatingView as RatingBar).rating = rating
        } ?: run {
            adView.starRatingView?.visibility = View.GONE
        }
    }

    // Assigned last, after every asset view is registered and filled.
    adView.nativeAd = nativeAd
}

/**
 * Only a GradientDrawable background is recolored; other backgrounds stay unchanged, and a view
 * with no background throws at the non-null assignment.
 */
private fun setBackgroundColor(view: View, mContext: Context) {
    val bgShape: Drawable = view.background
    if (bgShape is GradientDrawable) {
        // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
        // color.
        bgShape.setColor(Color.parseColor(SharedPref(mContext).getAdColor()))
    }
}

/**
 * Mirrors refreshAd's gating: hidden when the remote flag is off, shown when online with the flag
 * on or when offline. For a purchaser nothing changes here, unlike refreshAd, which hides the
 * views.
 */
fun Context.showNativeLayout(view: View, remoteId: Boolean?){
    if (!isAlreadyPurchased(this)){
        if (isNetworkConnected(this)){
            if (remoteId == true){
                view.isVisible= true
            }else{
                view.isVisible = false
            }
        }else{
            view.isVisible = true
        }
    }
}
