/*
 * Lets the user turn the app passcode and fingerprint unlock on or off, keeping both as the
 * SharedPref booleans "isPasswordEnable" and "isFingerprintEnabled". onCreate loads the stored
 * flags into the switches and then wires the listeners. Turning the passcode on opens
 * SecurityQuestionActivity or SetPasswordActivity, and onResume re-reads "isPasswordEnable" so the
 * screen shows what is stored once they return. The fingerprint switch is only accepted while the
 * in-memory passcode flag is true and biometrics are enrolled; otherwise it is reset. Turning the
 * passcode off clears both stored flags.
 */
package com.example.chatdiary.ui.activities.password_screen

import android.app.AlertDialog
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import com.example.chatdiary.R
import com.example.chatdiary.ads.InterstitialAds
import com.example.chatdiary.ads.refreshAd
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.databinding.ActivityEnablePassBinding
import com.example.chatdiary.utils.BiometricUtils
import com.example.chatdiary.utils.ThemeClass
import com.example.chatdiary.utils.activityBackPress
import com.example.chatdiary.utils.cancelToast
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.openActivityWithParameter
import com.example.chatdiary.utils.showToast

class EnablePassActivity : ThemeClass() {

    /**
     * Inflated on first use, which is the setContentView call in onCreate, so the views exist
     * before any other method touches them.
     */
    private val binding by lazy {
        ActivityEnablePassBinding.inflate(layoutInflater)
    }

    /**
     * Null until onCreate assigns it; the ?. calls then skip writes, and reads compared with ==
     * true come out false.
     */
    private var sharedPref: SharedPref? = null
    /**
     * In-memory copies of the stored flags; the listeners check these rather than reading
     * SharedPref again.
     */
    private var isPassEnable = false
    private var isFingerPrintEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before getData, which reads from it; otherwise both flags would load as false.
        sharedPref = SharedPref(this)
        initToolBar()
        getData()
        initNativeAd()
        initClickListeners()

        // System back and the toolbar back icon both go through backPressed.
        activityBackPress(this, onBackPressedDispatcher) {
                backPressed()
        }

    }

    private fun initToolBar() {
        binding.toolbar.apply {
            imgSearch.visibility = View.INVISIBLE
            imgSetting.visibility = View.INVISIBLE
            title.text = getString(R.string.password)
            imgMenu.apply {
                setImageResource(R.drawable.ic_back)

                onSingleClick(this@EnablePassActivity) {
                    backPressed()
                }
            }
        }
    }



    private fun initClickListeners() {
        binding.swEnable.onSingleClick(this) {

            if (binding.swEnable.isChecked) {
                isPassEnable = true
                // A missing "answer" reads as the default empty string, so the security question
                // is set up before the password.
                if (sharedPref?.getString("answer", "") == "") {
                    startActivity(
                        Intent(
                            this,
                            SecurityQuestionActivity::class.java
                        ).putExtra("fromEnablePass", true)
                    )
                } else {
                    startActivity(Intent(this, SetPasswordActivity::class.java))
                }
                // Shown at once, but onResume overwrites it from the stored flag when this screen
                // comes back.
                binding.tvPassEnable.text =
                    binding.swEnable.resources.getString(R.string.password_enabled)

            } else {
                // Turning the passcode off also turns fingerprint off, in memory, in SharedPref
                // and on its switch, so fingerprint is never left on without a passcode.
                isPassEnable = false
                isFingerPrintEnabled = false
                sharedPref?.putBoolean("isFingerprintEnabled", false)
                sharedPref?.putBoolean(
                    "isPasswordEnable",
                    false
                )
                binding.switchFingerPrint.isChecked = false
                binding.tvPassEnable.text =
                    binding.swEnable.resources.getString(R.string.password_disable)
            }
        }

        //Hiding fingerprint layout if biometric not available
        binding.fingerprintLayout.visibility = if (BiometricUtils.isBiometricHardwareAvailable(this)) View.VISIBLE else View.GONE

        binding.switchFingerPrint.onSingleClick(this) {
            // This is the in-memory flag, which becomes true as soon as the passcode switch is
            // turned on, even before setup finishes; onResume sets it back from SharedPref.
            if (isPassEnable) {
                // Check if biometrics are actually configured on the device
                if (BiometricUtils.isBiometricNotEnrolled(this)) {
                    // No biometrics enrolled on the device: nothing is enabled yet
                    binding.switchFingerPrint.isChecked = false
                    // The switch is unchecked first, so it never shows fingerprint as on while
                    // nothing is enrolled.
                    setBiometricFromSettings()
                } else {
                    // Biometrics are enrolled, manage app settings
                    if (binding.switchFingerPrint.isChecked) {
                        isFingerPrintEnabled = true
                        sharedPref?.putBoolean("isFingerprintEnabled", true)
                        binding.tvEnableFingerprint.text =
                            binding.switchFingerPrint.resources.getString(R.string.fingerprint_enabled)
                    } else {
                        isFingerPrintEnabled = false
                        sharedPref?.putBoolean("isFingerprintEnabled", false)
                        binding.tvEnableFingerprint.text =
                            binding.switchFingerPrint.resources.getString(R.string.fingerprint_disable)
                    }
                }
            } else {
                // Undoes the toggle the tap just made.
                binding.switchFingerPrint.isChecked = false
                showToast("Enable passcode first")
            }
        }

        binding.btnChangePass.onSingleClick(this) {
            // The change flow opens only from the interstitial's callback, after the ad step
            // finishes.
            InterstitialAds.showInterstitialClick(this) {
                openActivityWithParameter(
                    this,
                    SecurityQuestionActivity::class.java,
                    "isFromChangePass",
                    "isFromChangePass"
                )
            }
        }
    }

    /**
     * Offers the system biometric enrollment screen; request code 200 must match the check in
     * onActivityResult.
     */
    private fun setBiometricFromSettings() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.set_biometric))
            .setMessage(getString(R.string.please_set_biometric_first_from_settings))
            .setPositiveButton(getString(R.string.set_biometric)) { dialog, _ ->
                dialog.dismiss()

                // Direct to Biometric Enroll Activity
                val intent = Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                    // The allowed authenticators are OR-ed flags: strong biometrics or the device
                    // credential.
                    putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL
                    )
                }
                startActivityForResult(intent, 200)
            }
            .setNegativeButton(getString(R.string.skip)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only logs when enrollment still is not done; the fingerprint switch stays off and the
        // user must tap it again either way.
        super.onActivityResult(requestCode, resultCode, data)
        //When User came back from Setting then check Biometric again
        if (requestCode == 200 && BiometricUtils.isBiometricNotEnrolled(this)) {
            Log.e("TAG", "onActivityResult: Not Enrolled yet")
        }
    }
    
    private fun initNativeAd() {

            // Fills the medium ad layout with a native ad; the last argument is null when the
            // remote ad settings have not been loaded.
            refreshAd(
                this,
                binding.mediumAdLayout.cvSplashNativeAd,
                binding.mediumAdLayout.shimmerContainerSetting,
                R.layout.admob_native_ad_layout,
                binding.mediumAdLayout.adFrame,
                getString(R.string.password_native_ad),
                RemoteClient.remoteAdSettings?.nativePasswordBinExpend?.value
            )

    }

    private fun getData() {
        // == true turns a null result (no SharedPref yet) into false.
        isPassEnable = sharedPref?.getBoolean(
            "isPasswordEnable",
            false
        ) == true

        // The change-password button is shown only while a passcode is enabled.
        if (isPassEnable) {
            binding.btnChangePass.visibility = View.VISIBLE
            binding.swEnable.isChecked = true
            binding.tvPassEnable.text =
                resources.getString(R.string.password_enabled)
        } else {
            binding.btnChangePass.visibility = View.GONE
            binding.swEnable.isChecked = false
            binding.tvPassEnable.text =
                resources.getString(R.string.password_disable)
        }

        // Read separately from the passcode flag; onResume does not refresh this one, so it keeps
        // the value loaded here.
        isFingerPrintEnabled = sharedPref?.getBoolean(
            "isFingerprintEnabled",
            false
        ) == true

        if (isFingerPrintEnabled) {
            binding.switchFingerPrint.isChecked = true
            binding.tvEnableFingerprint.text =
                resources.getString(R.string.fingerprint_enabled)
        } else {
            binding.switchFingerPrint.isChecked = false
            binding.tvEnableFingerprint.text =
                resources.getString(R.string.fingerprint_disable)
        }

    }

    /**
     * Refreshed here so the switch, its label and the change button match what the setup screens
     * actually saved, not the tap that opened them.
     */
    override fun onResume() {
        super.onResume()

        // onResume also runs right after onCreate, so on first display the passcode part of
        // getData is applied twice with the same values.
        isPassEnable = sharedPref?.getBoolean("isPasswordEnable", false) == true
        binding.swEnable.isChecked = isPassEnable
        binding.tvPassEnable.text =
            resources.getString(if (isPassEnable) R.string.password_enabled else R.string.password_disable)
        binding.btnChangePass.visibility = if (isPassEnable) View.VISIBLE else View.GONE
    }

    private fun backPressed() {
        // Finishing is all back does; no state is saved here, as every change was written to
        // SharedPref when it was made.
        finish()
    }

    override fun onStop() {
        super.onStop()
        // Cancels a pending toast, such as "Enable passcode first", so it does not stay on screen
        // after leaving.
        cancelToast()
    }

}
