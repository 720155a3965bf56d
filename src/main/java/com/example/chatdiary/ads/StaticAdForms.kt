package com.example.chatdiary.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout

/*
 * NativeAds.kt's extension functions in the form callers use, with the receiver passed as the
 * first argument (refreshAd also under its callers' argument names). Each hands on to its
 * definition; beside it they would clash on the JVM.
 */

fun refreshAd(
    activity: Activity,
    cvSplashNativeAd: ConstraintLayout?,
    shimmerContainerSetting: ShimmerFrameLayout?,
    nativeAdLayout: Int,
    flAdplaceholder: FrameLayout?,
    adUnitId: String,
    isHyperNativeWork: Boolean?
) = activity.refreshAd(cvSplashNativeAd, shimmerContainerSetting, nativeAdLayout, flAdplaceholder, adUnitId, isHyperNativeWork)

fun showNativeLayout(context: Context, view: View, remoteId: Boolean?) = context.showNativeLayout(view, remoteId)
