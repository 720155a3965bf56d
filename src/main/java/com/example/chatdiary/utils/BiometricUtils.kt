/*
 * Wraps the androidx biometric library in two jobs: checking whether the device can authenticate,
 * and showing a prompt. Each check method calls hasBiometricCapability afresh and compares the
 * single status code it returns, so two checks made at different moments can disagree if
 * enrollment or hardware state changes between them. showBiometricPrompt first builds the
 * PromptInfo, then a BiometricPrompt tied to the activity, and then starts authentication. Results
 * reach the caller only through the success and error lambdas passed in; failed non-matching
 * attempts are only logged.
 */
package com.example.chatdiary.utils

import android.content.Context
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

object BiometricUtils {

    fun isBiometricReady(context: Context): Boolean {
        return hasBiometricCapability(context) == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun isBiometricNotEnrolled(context: Context): Boolean {
        return hasBiometricCapability(context) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
    }

    /**
     * True for every status except NO_HARDWARE, so it also returns true when nothing is enrolled
     * or biometrics are unsupported.
     */
    fun isBiometricHardwareAvailable(context: Context): Boolean {
        return hasBiometricCapability(context) != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
    }

    /**
     * Negated check: true unless the hardware is reported temporarily unavailable, including when
     * no hardware exists at all.
     */
    fun isBiometricHardware(context: Context): Boolean {
        return hasBiometricCapability(context) != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
    }

    fun isBiometricUnsupported(context: Context): Boolean {
        return hasBiometricCapability(context) == BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
    }

    /**
     * Calls canAuthenticate with no authenticator argument, so the library's default authenticator
     * set decides every status above.
     */
    private fun hasBiometricCapability(context: Context): Int {
        val biometricManager = BiometricManager.from(context)
        return biometricManager.canAuthenticate()
    }

    /**
     * Because activity follows defaulted parameters, callers that skip the strings must pass
     * activity and the lambdas by name.
     */
    fun showBiometricPrompt(
        title: String = "Authenticate using Biometric",
        subtitle: String = "",
        description: String = "",
        activity: AppCompatActivity,
        biometricAuthenticSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
        biometricAuthenticError: (String) -> Unit,
        cryptoObject: BiometricPrompt.CryptoObject? = null,
        allowDeviceCredential: Boolean = false
    ): Unit {

        val promptInfo =
            setBiometricPromptInfo(title, subtitle, description, allowDeviceCredential)
        val biometricPrompt: BiometricPrompt =
            initBiometricPrompt(activity, biometricAuthenticSuccess, biometricAuthenticError)

        // let returns the Unit from authenticate, never null, so the elvis branch runs only when
        // cryptoObject itself is null.
        cryptoObject?.let {
            biometricPrompt.authenticate(promptInfo, cryptoObject)
        } ?: biometricPrompt.authenticate(promptInfo)

    }

    private fun setBiometricPromptInfo(
        title: String,
        subtitle: String,
        description: String,
        setDeviceCredentials: Boolean
    ): BiometricPrompt.PromptInfo {

        val promptInfoBuilder: BiometricPrompt.PromptInfo.Builder =
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setDescription(description)

        if (setDeviceCredentials) {
            // Biometrics or the device credential; this pair is supported on every API level.
            promptInfoBuilder.setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL
            )
        } else {
            // Without device credential the builder requires a negative button, and build throws
            // if it is missing; tapping it ends the prompt through onAuthenticationError.
            promptInfoBuilder.setNegativeButtonText("Use Password")
        }

        return promptInfoBuilder.build()
    }


    private fun initBiometricPrompt(
        activity: AppCompatActivity,
        biometricSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
        biometricError: (String) -> Unit
    ): BiometricPrompt {
        // Main executor makes every callback below run on the UI thread.
        val executor = ContextCompat.getMainExecutor(activity)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)

                // Only the message text reaches the caller; the error code is logged but not
                // passed on, so callers cannot tell cancellation from lockout by code.
                biometricError(
                    errString.toString()
                )
                Log.e("TAG", "onAuthenticationError: $errorCode")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                biometricSuccess(result)
                Log.e("TAG", "onAuthenticationSucceeded: $result")
            }

            // Called for a non-matching biometric; the prompt stays open and the caller's lambdas
            // are not invoked.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Log.e("TAG", "onAuthenticationFailed: ")
            }
        }
        return BiometricPrompt(activity, executor, callback)
    }
}
