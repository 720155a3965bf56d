package com.example.chatdiary.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.biometric.BiometricManager

object BiometricAuthenticators {

    enum class BiometricType {
        FINGERPRINT, FACE, IRIS, NONE
    }

    /**
     * Returns true if a weak (or stronger) biometric authenticator can be used on API 30+,
     * or if the default authenticators can be used on older versions.
     */
    fun hasBiometricAuthenticator(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS)
        else
            BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Attempts to determine a biometric type that the current device supports.
     * Note, that this method can not provide details about sensor state
     */
    fun biometricType(context: Context): BiometricType {

        val packageManager = context.packageManager

        return when {
            // FEATURE_FACE and FEATURE_IRIS exist only from API 29, so older devices can only
            // report FINGERPRINT or NONE.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) BiometricType.FINGERPRINT else BiometricType.NONE
            }
            // The first matching feature wins, in the order face, iris, fingerprint. A device with
            // both face and fingerprint reports FACE. This is what the hardware declares, not what
            // is enrolled.
            packageManager.hasSystemFeature(PackageManager.FEATURE_FACE) -> BiometricType.FACE
            packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS) -> BiometricType.IRIS
            packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) -> BiometricType.FINGERPRINT
            else -> BiometricType.NONE
        }
    }
}
