/*
 * Loads ad settings from Firebase Remote Config for the splash flow. getSplashRemoteConfig first
 * calls init, which sets the fetch interval and registers a Gson-serialized default for the topic
 * key, and then calls fetchAndActivate. On success, getRemoteConfig parses the topic's JSON into
 * AdsRemoteConfigModel, and the result is cached in remoteAdSettings and passed to
 * successListener; otherwise failListener runs.
 */
package com.example.chatdiary.data.network.remoteConfig

import android.app.Activity
import android.content.Context
import android.util.Log
import com.example.chatdiary.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

object RemoteClient {
    /**
     * Null until a fetch succeeds; a failed fetch leaves it unchanged.
     */
    var remoteAdSettings: AdsRemoteConfigModel? = null
    private fun init(context: Context): FirebaseRemoteConfig {
        // A zero interval means every call fetches from the server instead of reusing a recent
        // result.
        val timeout = 0L

        Log.e("TAG", "init: $timeout ")

        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(timeout)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        val defaultValue = AdsRemoteConfigModel()

        // The model's own JSON is the default, so getString still yields parseable JSON when the
        // server has no value for the topic.
        remoteConfig.setDefaultsAsync(
            mapOf(
                // first -> topic in remote config  |||  second -> topic default value
                context.getString(R.string.remote_topic) to
                        Gson().toJson(defaultValue)
            )
        )

        return remoteConfig
    }

    private fun getRemoteConfig(
        context: Context,
        remoteConfig: FirebaseRemoteConfig
    ): AdsRemoteConfigModel {
        val configString =
            remoteConfig.getString(context.getString(R.string.remote_topic))

        Log.e("TAG", "getRemoteConfig\n$configString")
        return Gson().fromJson(configString, AdsRemoteConfigModel::class.java)
    }

    fun getSplashRemoteConfig(
        context: Activity,
        successListener: (AdsRemoteConfigModel) -> Unit,
        failListener: () -> Unit
    ) {

        val remoteConfig = init(context)
        // Passing the activity ties the listener to it, so the callback is dropped if the activity
        // stops first.
        remoteConfig.fetchAndActivate().addOnCompleteListener(context) { task ->
            if (task.isSuccessful) {
                Log.e("remote**", "getSplashRemoteConfig: successful")
                remoteAdSettings = getRemoteConfig(context, remoteConfig)
                successListener(remoteAdSettings!!)
            } else {
                Log.e("remote**", "getSplashRemoteConfig: fail")
                failListener()
            }
        }
    }
}
