/*
 * Opening settings and finishing MainActivity both happen inside the interstitial-ad helper's
 * callback, so the navigation waits on that helper.
 */
package com.example.chatdiary.ui.activities

import com.example.chatdiary.ads.InterstitialAds
import com.example.chatdiary.utils.openActivity

class ShowInterstitialSettingsAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        InterstitialAds.showInterstitialClick(activity) {
            activity.openActivity(SettingActivity::class.java)
            activity.finish()
        }
    }
}
