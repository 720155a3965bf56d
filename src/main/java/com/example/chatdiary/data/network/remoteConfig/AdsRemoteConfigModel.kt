/*
 * Holds the ad settings read from a remote JSON config. Gson's SerializedName maps each JSON key,
 * whether snake_case or camelCase, to a RemoteAdDetails property. Every property has a default, so
 * a key that is missing from the JSON keeps its default value.
 */
package com.example.chatdiary.data.network.remoteConfig

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call, and absent keys keep these defaults. Only mainInterstitialId and
 * splashInterstitialId are var, so those two alone can be reassigned after parsing. Only chatBot,
 * adsTime and nativeAdColor pass arguments in their defaults: true, time = 10L and color
 * "#2d9ea6".
 */
data class AdsRemoteConfigModel(
    @SerializedName("diary_native_ad") val nativeDiary: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("app_open_pre_splash") val appOpenPreSplash: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("chatBot") val chatBot: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("app_id") val AppId: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("app_open") val appOpenAd: RemoteAdDetails= RemoteAdDetails(),
    @SerializedName("main_interstitial") var mainInterstitialId: RemoteAdDetails= RemoteAdDetails(),
    @SerializedName("setting_native_expend_ad") val nativeSettingExpend: RemoteAdDetails= RemoteAdDetails(),
    @SerializedName("recycle_bin_native_expend_ad") val nativeRecycleBinExpend: RemoteAdDetails= RemoteAdDetails(),
    @SerializedName("password_native_expend_ad") val nativePasswordBinExpend: RemoteAdDetails= RemoteAdDetails(),
    @SerializedName("mood_native_ad") val nativeMoodTrack: RemoteAdDetails= RemoteAdDetails(),
    @SerializedName("index_screen_native_ad") val nativeIndexScreen: RemoteAdDetails= RemoteAdDetails(),
    @SerializedName("font_native_ad") val nativeFontScreen: RemoteAdDetails= RemoteAdDetails(),
    @SerializedName("chat_screen_native_ad") val nativeChatScreen: RemoteAdDetails= RemoteAdDetails(),
    @SerializedName("theme_native_ad") val themeScreen: RemoteAdDetails= RemoteAdDetails(),
    @SerializedName("mood_pack_native_ad") val moodPackScreen: RemoteAdDetails= RemoteAdDetails(),
    @SerializedName("language_native_ad") val languageNative: RemoteAdDetails= RemoteAdDetails(),
    @SerializedName("ads_timer") val adsTime: RemoteAdDetails= RemoteAdDetails(time = 10L),
    @SerializedName("native_ad_color") val nativeAdColor: RemoteAdDetails= RemoteAdDetails(color = "#2d9ea6"),
    @SerializedName("time_base") val timeBasedAds: RemoteAdDetails= RemoteAdDetails(),
    @SerializedName("click_base") val clickBase: RemoteAdDetails= RemoteAdDetails(),
    @SerializedName("app_open_splash") val appOpenSplash: RemoteAdDetails= RemoteAdDetails(),
    @SerializedName("splash_interstitial") var splashInterstitialId: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("splash_native_ad") val nativeSplash: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("splash_banner_ad") val splash_banner_ad: RemoteAdDetails= RemoteAdDetails(),


    ) {
    // Delegates to Any's toString, so the result is the class name plus a hash code rather than
    // the field-by-field text a data class would otherwise generate.
    override fun toString(): String {
        return super.toString()

    }
}
