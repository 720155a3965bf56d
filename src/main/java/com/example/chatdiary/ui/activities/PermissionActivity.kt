/*
 * Chooses between a notification-permission explanation on Android 13 and later and a
 * storage-permission explanation on older versions by toggling view visibility. Allow opens the
 * permission dialog, while Cancel and the system back gesture leave directly. Every exit goes
 * through onBackPress, which uses the launching intent to pick the next screen and then finishes
 * this activity.
 */
package com.example.chatdiary.ui.activities

import android.os.Build
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.View
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.databinding.ActivityPermissionBinding
import com.example.chatdiary.utils.ThemeClass
import com.example.chatdiary.utils.activityBackPress
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.openActivity
import com.example.chatdiary.utils.openActivityWithParameter
import com.example.chatdiary.utils.showPermissionDialog

class PermissionActivity : ThemeClass() {

    private var sharedPref: SharedPref? = null
    /**
     * Read once in onCreate from the "IntroScreen" preference, and false when the key is absent.
     */
    private var introScreen: Boolean = false

    private val binding: ActivityPermissionBinding by lazy {
        ActivityPermissionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val context = this@PermissionActivity

        sharedPref = SharedPref(this)
        introScreen = sharedPref?.getBoolean("IntroScreen", false) == true


        binding.apply {
            // Android 13+ asks for notification permission instead of storage
            if (Build.VERSION.SDK_INT >= TIRAMISU){
                imgFolder.visibility = View.GONE
                tvStoragePermissionTitle.visibility  = View.GONE
                textView5.visibility = View.GONE
                imgNotification.visibility = View.VISIBLE
                tvNotificationTitle.visibility = View.VISIBLE
                tvNotificationBody.visibility = View.VISIBLE
            }else{
                imgFolder.visibility = View.VISIBLE
                tvStoragePermissionTitle.visibility  = View.VISIBLE
                textView5.visibility = View.VISIBLE
                imgNotification.visibility = View.GONE
                tvNotificationTitle.visibility = View.GONE
                tvNotificationBody.visibility = View.GONE
            }


            // The dialog's callback calls onBackPress, so after the dialog the user moves on to
            // the next screen instead of returning here.
            binding.btnAllow.onSingleClick(context) {

                if (!introScreen) {
                    showPermissionDialog(this@PermissionActivity) {
                        onBackPress()
                    }
                } else {
                    showPermissionDialog(this@PermissionActivity) {
                        onBackPress()
                    }

                }

            }
            binding.btnCancel.onSingleClick(context){
                if (!introScreen) {
                    onBackPress()
                }else{
                    onBackPress()
                }

            }

            // System back is routed through the same onBackPress, so backing out opens a next
            // screen rather than only closing this one.
            activityBackPress(this@PermissionActivity,onBackPressedDispatcher){
                onBackPress()
            }
        }
    }

    /**
     * An intent extra from_activity equal to "appLanguage" leads to SubscriptionActivity, which is
     * told it came from "Permission". Any other value or a missing extra leads to MainActivity. In
     * both cases this activity finishes so it drops off the back stack.
     */
    fun onBackPress() {

        if(intent.getStringExtra("from_activity") == "appLanguage"){
            openActivityWithParameter(this@PermissionActivity,SubscriptionActivity::class.java,"from_activity","Permission")
            finish()

        }else{
            openActivity(this@PermissionActivity, MainActivity::class.java)
            finish()
        }
    }

}
