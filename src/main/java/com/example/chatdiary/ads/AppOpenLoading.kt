package com.example.chatdiary.ads

import android.app.Activity
import android.app.Dialog
import com.example.chatdiary.databinding.LayoutAppOpenLoadingBinding

/**
 * The full-screen "loading ad" overlay shown before an app-open or interstitial ad. Back presses
 * leave it open; the ad flows dismiss it.
 */
class AppOpenLoading(activity: Activity) :
    Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen) {
    init {
        setContentView(LayoutAppOpenLoadingBinding.inflate(activity.layoutInflater).root)
        setCancelable(false)
    }
}
