/*
 * Ad settings that Gson maps from the JSON keys value, time, color and layout; absent keys keep
 * these defaults.
 */
package com.example.chatdiary.data.network.remoteConfig

import com.google.gson.annotations.SerializedName

data class RemoteAdDetails(
    @SerializedName("value")
    val value: Boolean = false,
    @SerializedName("time")
    val time: Long = 10,
    @SerializedName("color")
    val color: String = "#FFFD8F00",
    @SerializedName("layout")
    val layout: String = "2",

)
