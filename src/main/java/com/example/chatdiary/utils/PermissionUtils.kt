/*
 * Wraps runtime-permission checks, requests and the custom explanation dialog shown before asking
 * again or sending the user to settings. hasPermissions is the shared check, and
 * requestPermissions uses it so the system prompt appears only for a permission not yet granted.
 * showRationalAlert and showNoRationalAlert both build on showPermissionAlert. They differ only in
 * button text and in whether the positive action re-requests the permission or opens this app's
 * settings page.
 */
package com.example.chatdiary.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.core.app.ActivityCompat

import com.example.chatdiary.R
import com.example.chatdiary.databinding.DialogPermissionBinding

object PermissionUtils {
    /**
     * Request code passed with every request made here, so an activity's permission-result
     * callback can match on 100 to recognise these requests.
     */
    private const val PERMISSION_REQ_CODE = 100
    const val recordAudioPermission = Manifest.permission.RECORD_AUDIO
    /**
     * True only if every given permission is granted; with no permissions passed, all() on an
     * empty array returns true.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
        ActivityCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermissions(activity: Activity, permission: String) {
        // When the permission is already granted no prompt is shown, so no permission-result
        // callback arrives in that case.
        if (!hasPermissions(activity, permission)) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(permission),
                PERMISSION_REQ_CODE
            )
        }
    }

    fun showRationalAlert(activity: Activity, permission: String) {
        showPermissionAlert(
            activity,
            positiveButtonText = activity.getString(R.string.allow),
            onPositiveButtonClick = {
                requestPermissions(activity, permission)
            },
            onNegativeButtonClick = {}
        )
    }

    /**
     * Same dialog as showRationalAlert, but its positive button leads to the app details settings
     * screen instead of asking again; cancel does nothing.
     */
    fun showNoRationalAlert(activity: Activity) {
        showPermissionAlert(
            activity,
            positiveButtonText = activity.getString(R.string.setting),
            onPositiveButtonClick = {
                openSettings(activity)
            },
            onNegativeButtonClick = {}
        )
    }

    fun showPermissionAlert(
        context: Context,
        positiveButtonText: String,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: () -> Unit
    ) {
        val dialog = Dialog(context)
        val dialogBinding = DialogPermissionBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        dialog.setContentView(dialogBinding.root)
        dialog.show()

        val screenWidth = context.resources.displayMetrics.widthPixels
        // Dialog width is 95% of the screen width, so a 1080-pixel-wide screen gives 1026 pixels,
        // while the height wraps its content.
        val dialogWidth = (screenWidth * 0.95).toInt()

        dialogBinding.tvOk.text = positiveButtonText

        dialog.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)

        // Both buttons dismiss the dialog before running their callback, so a callback that opens
        // another screen starts with this dialog closed.
        dialogBinding.tvOk.onSingleClick(context) {
            dialog.dismiss()
            onPositiveButtonClick()
        }

        dialogBinding.tvCancel.onSingleClick(context) {
            dialog.dismiss()
            onNegativeButtonClick()
        }
    }

    private fun openSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI points the details screen at this app's own entry.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }
}
