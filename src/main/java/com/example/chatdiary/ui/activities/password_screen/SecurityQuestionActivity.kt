/*
 * Runs the security-question screen in two modes, set by intent extras read in getData. In setup
 * mode, the spinner writes the chosen question under "question" and Next saves the typed answer
 * after an interstitial ad. In recovery or change mode, the spinner writes the choice under
 * "userSelectedQuestion" and Next checks both question and answer against the stored ones. A
 * wrong-answer dialog hides the native ad while it is open. The Next button is enabled only while
 * the answer field holds text.
 */
package com.example.chatdiary.ui.activities.password_screen

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.example.chatdiary.R
import com.example.chatdiary.ads.InterstitialAds
import com.example.chatdiary.ads.refreshAd
import com.example.chatdiary.ads.showNativeLayout
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.databinding.ActivitySecurityQuestionBinding
import com.example.chatdiary.databinding.DialogWorngPassBinding
import com.example.chatdiary.utils.ThemeClass
import com.example.chatdiary.utils.activityBackPress
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.openActivity

class SecurityQuestionActivity : ThemeClass() {

    /**
     * Inflated once, on first access in onCreate, and reused by every handler below.
     */
    private val binding by lazy { ActivitySecurityQuestionBinding.inflate(layoutInflater) }
    private var isFromForgotPass: String? = null
    private var isFromChangePass: String? = null
    private var getUserSelectedQuestion: String? = null
    private var answer: String? = null
    private var setSelectedQuestion: String? = null
    private var passFromPref: String? = null
    private var password = ""
    private var sharedPref: SharedPref? = null
    /**
     * When true, a successful setup goes on to SetPasswordActivity instead of simply closing this
     * screen.
     */
    var fromEnablePassActivity = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must be created before getData, because getData reads stored values through it.
        sharedPref = SharedPref(this)
        getData()

        initNativeAds()

        binding.toolbar.apply {
            imgSetting.visibility = View.INVISIBLE
            imgSearch.visibility = View.INVISIBLE
            imgMenu.setImageResource(R.drawable.ic_back)
            imgMenu.onSingleClick(this@SecurityQuestionActivity) {
                backPress()
            }
            // The extra must equal the exact string "isFromForgotPass" to select the reset title;
            // any other value or absence shows the plain password title.
            if (isFromForgotPass == "isFromForgotPass") {
                title.text = resources.getString(R.string.reset_pass)
            } else {
                title.text = resources.getString(R.string.password)
            }
        }


        binding.edtAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Replacing the text with its trimmed form fires this callback again, so " a"
                // becomes "a", and the button state is then set on that second pass.
                if (s.startsWith(" ")) {
                    binding.edtAnswer.setText(s.trim())
                } else {
                    if (s.isNotEmpty()) {
                        binding.btnNext.apply {
                            isClickable = true
                            isEnabled = true
                            setBackgroundResource(R.drawable.bg_btn_selected)
                            setTextColor(Color.parseColor("#FFFFFFFF"))
                        }
                    } else {
                        binding.btnNext.apply {
                            isClickable = false
                            isEnabled = false
                            setBackgroundResource(R.drawable.bg_btn_unselected)
                            setTextColor(Color.parseColor("#424242"))
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}

        })

        binding.btnNext.onSingleClick(this) {
            // Either extra switches Next to verification; with neither, it saves a new answer
            // behind an interstitial.
            if (isFromForgotPass == "isFromForgotPass" || isFromChangePass == "isFromChangePass") {
                checkUserCredentials()
            } else {
                InterstitialAds.showInterstitialClick(this@SecurityQuestionActivity) {
                    saveUserCredentials()
                    // The save runs inside the ad callback, so the answer is stored only after
                    // showInterstitialClick calls back, and before navigating away.
                    if (fromEnablePassActivity){
                        openActivity(this, SetPasswordActivity::class.java)
                    }else{
                        backPress()
                    }
                }
            }

        }
        activityBackPress(this, this.onBackPressedDispatcher) {
            backPress()
        }

        // Attached last, after the mode flags are known, because the selection listener branches
        // on them.
        setSpinnerAdapter()
    }

    fun backPress(){
        finish()
    }

    private fun initNativeAds() {
        this.refreshAd(
            binding.nativeAdLayout.cvSplashNativeAd,
            binding.nativeAdLayout.shimmerContainerSetting,
            R.layout.admob_native_ad_layout,
            binding.nativeAdLayout.adFrame,
            getString(R.string.password_native_ad),
            RemoteClient.remoteAdSettings?.nativePasswordBinExpend?.value
        )
    }


    private fun checkUserCredentials() {
        // Re-reads both values at click time, because the spinner may have rewritten
        // "userSelectedQuestion" since onCreate.
        answer = sharedPref?.getString("answer", answer)
        getUserSelectedQuestion = sharedPref?.getString("userSelectedQuestion", getUserSelectedQuestion)


        // Both must match: the typed answer exactly (case and inner spaces count) and the question
        // chosen now against the question saved at setup.
        if (binding.edtAnswer.text.toString() == answer && setSelectedQuestion == getUserSelectedQuestion) {
        openActivity(this, SetPasswordActivity::class.java)
        finish()
        } else {
            showMisMatchPassDialog()
        }
    }

    private fun showMisMatchPassDialog() {
        val dialog = Dialog(this, R.style.CustomDialog)
        val dialogBinding = DialogWorngPassBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        // The ad layout hidden when the dialog opens is shown again on any dismissal, whether by
        // the button or otherwise.
        dialog.setOnDismissListener {
            this.showNativeLayout(binding.nativeAdLayout.root,RemoteClient.remoteAdSettings?.themeScreen?.value)
        }

        dialogBinding.apply {
            btnTryAgain.onSingleClick(this@SecurityQuestionActivity) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }

        // Guards against showing the same dialog twice; the ad is hidden only when the dialog
        // actually opens.
        if (!dialog.isShowing) {
            dialog.show()
            binding.nativeAdLayout.root.visibility = View.GONE
        }
    }


    private fun setSpinnerAdapter() {
        val categories = arrayOf(
            getString(R.string.favorite_place),
            getString(R.string.favorite_pet),
            getString(R.string.favorite_uncle),
            getString(R.string.favorite_movie),
            getString(R.string.favorite_character),
        )
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, categories)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.questionSpinner.apply {
            this.adapter = adapter
            // A spinner reports its initial item once the adapter is laid out, so the first
            // question is stored even if the user never touches it.
            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val selectedItem = parent?.getItemAtPosition(position)
                    // In recovery or change mode the choice goes under "userSelectedQuestion" and
                    // never overwrites the setup question kept under "question".
                    if (isFromForgotPass == "isFromForgotPass" || isFromChangePass == "isFromChangePass") {
                        getUserSelectedQuestion = "${sharedPref?.run { putString("userSelectedQuestion", "$selectedItem") }}"
                    } else {
                        sharedPref?.putString("question", "$selectedItem")
                        Log.d("TAG", "onItemSelected: $selectedItem")
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing
                }

            }
        }
    }

    private fun getData() {
        isFromForgotPass = intent.getStringExtra("isFromForgotPass")
        isFromChangePass = intent.getStringExtra("isFromChangePass")
        // Defaults to the current null value, so setSelectedQuestion stays null if no question was
        // ever saved.
        setSelectedQuestion = sharedPref?.getString("question", setSelectedQuestion)
        answer = sharedPref?.getString("answer", "")
        passFromPref = sharedPref?.getString("password", "")
        fromEnablePassActivity = intent.getBooleanExtra("fromEnablePass", false)
        // If the extra is absent, the string template produces the text "null" rather than a null
        // value.
        password = "${intent.getStringExtra("password")}"
    }


    /**
     * Stores the current field text as the answer and refreshes the cached question from what the
     * spinner last saved.
     */
    fun saveUserCredentials() {
        val text = binding.edtAnswer.text.toString()
        answer = text
        sharedPref?.putString("answer", text)
        setSelectedQuestion = "${sharedPref?.getString("question", setSelectedQuestion)}"

    }



}
