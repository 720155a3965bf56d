/*
 * Shows a passcode screen in one of two modes chosen by the "fromSplash" extra. Without that extra
 * the view runs as type 0: a completed code is saved to preferences along with the enabled flag,
 * then MainActivity is opened. With the extra it runs as type 1, acting as a lock: the saved code
 * is handed to the view, a correct entry leads to SubscriptionActivity, and a fingerprint prompt
 * offers another way in. Preferences must be created before getData reads the intent and stored
 * values.
 */
package com.example.chatdiary.ui.activities.password_screen

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.example.chatdiary.R
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.databinding.ActivitySetPasswordBinding
import com.example.chatdiary.ui.activities.MainActivity
import com.example.chatdiary.ui.activities.SubscriptionActivity
import com.example.chatdiary.utils.BiometricUtils
import com.example.chatdiary.utils.ThemeClass
import com.example.chatdiary.utils.activityBackPress
import com.example.chatdiary.utils.cancelToast
import com.example.chatdiary.utils.isSingleClick
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.openActivityWithParameter
import com.example.chatdiary.utils.passcodeview.PasscodeView
import com.example.chatdiary.utils.showToast
import com.example.chatdiary.utils.singleClick
import kotlin.system.exitProcess

class SetPasswordActivity : ThemeClass() {

    var sharedPref: SharedPref? = null
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivitySetPasswordBinding.inflate(layoutInflater) }
    var isFromSplash: String? = null
    private var isPassEnable: Boolean = false
    private var passFromPref: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Shared preferences initialization
        sharedPref = SharedPref(this)
        // Must follow the SharedPref assignment; otherwise the safe calls in getData yield null
        // and the stored values are lost.
        getData()


        //**************************  Toolbar Changes ***************************
        val toolbarLayout = binding.toolbar
        toolbarLayout.title.text = getString(R.string.password)
        toolbarLayout.imgSetting.visibility = View.INVISIBLE
        toolbarLayout.imgSearch.visibility = View.INVISIBLE
        toolbarLayout.imgMenu.setImageResource(R.drawable.ic_back)
        toolbarLayout.imgMenu.onSingleClick(this) {
            backPress()
        }
        activityBackPress(onBackPressedDispatcher) {
            backPress()
        }

        // Hides the back arrow on the lock screen.
        if (isFromSplash == "fromSplash") {
            toolbarLayout.imgMenu.visibility = View.INVISIBLE
            // The lock screen offers the security question, whose right answer sets a new code.
            findViewById<View>(R.id.tvForgotPassword).apply {
                visibility = View.VISIBLE
                onSingleClick(this@SetPasswordActivity) {
                    openActivityWithParameter(SecurityQuestionActivity::class.java, "isFromForgotPass", "isFromForgotPass")
                }
            }
        }


        if (isFromSplash == "fromSplash") {
            binding.passcodeView.passcodeType = 1
            // The view receives the code saved by the type 0 branch below under the same
            // "password" key.
            binding.passcodeView.localPasscode = sharedPref?.getString("password", "")
        } else {
            binding.passcodeView.passcodeType = 0
        }
        binding.passcodeView.setListener(object : PasscodeView.PasscodeViewListener {
            override fun onFail(wrongNumber: String?) {
                Log.e("TAG", "onFail: $wrongNumber")
            }

            override fun onSuccess(number: String?) {


                if (binding.passcodeView.passcodeType == 0) {
                    sharedPref?.putBoolean("isPasswordEnable", true)
                    sharedPref?.putString("password", number)
                    backPress()
                } else if (!singleClick) {
                    isSingleClick(1500)

                    if (isFromSplash == "fromSplash") {
                        openActivityWithParameter(
                            SubscriptionActivity::class.java,
                            "from_activity",
                            "password"
                        )
                        // Finishing removes the lock screen from the back stack, so back from
                        // SubscriptionActivity cannot return to it.
                        finish()
                    }
                }

            }

            override fun onFingerPrintClick() {
                authenticateUsingBiometric()
            }
        })
    }

    /**
     * On the lock screen, back closes every activity and ends the process, so leaving the lock
     * never shows the screens behind it. Otherwise it starts MainActivity and clears the rest of
     * the task.
     */
    fun backPress() {
        if (isFromSplash == "fromSplash") {
            finishAffinity()
            exitProcess(0)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        }
    }

    private fun getData() {
        isFromSplash = intent.getStringExtra("fromSplash")
        passFromPref = sharedPref?.getString("password", "")
        // Comparing with true turns a null result, when sharedPref is null, into false.
        isPassEnable = sharedPref?.getBoolean("isPasswordEnable", false) == true

    }


    /**
     * The prompt reports success and error through the two callbacks. On success it starts
     * MainActivity behind the same singleClick gate with a 1000 window, without finishing this
     * activity. On error it shows the message as a toast.
     */
    private fun authenticateUsingBiometric() {
        BiometricUtils.showBiometricPrompt(activity = this,
            biometricAuthenticSuccess = {
                if (!singleClick) {
                    isSingleClick(1000)
                    startActivity(Intent(this, MainActivity::class.java))
                }
            },
            biometricAuthenticError = { errorMessage ->
                showToast(errorMessage)
            })
    }

    override fun onStop() {
        super.onStop()
        // Cancels any toast still pending, such as a biometric error, once the screen is no longer
        // visible.
        cancelToast()
    }


}
