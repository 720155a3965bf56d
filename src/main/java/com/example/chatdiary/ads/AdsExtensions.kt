/*
 * Top-level ad helpers: parity checks on Int, a full-screen, non-cancelable loading dialog,
 * interstitial helpers that only run their callback, and show or dismiss of an AppOpenLoading
 * dialog kept in a global.
 */
package com.example.chatdiary.ads

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import com.example.chatdiary.R

var progressDialog : Dialog? = null

fun Int.isEven(): Boolean{
    // Works for negatives: -3 % 2 is -1, so isEven is false and isOdd is true.
    return this % 2 == 0
}

fun Int.isOdd(): Boolean{
    return this % 2 != 0
}


/**
 * Each call builds a new Dialog and overwrites progressDialog.
 */
fun Activity.showLoadingDialog(): Dialog? {
    val layoutInflater = LayoutInflater.from(this)
    val dialogView: View = layoutInflater.inflate(R.layout.layout_app_open_loading, null)
    progressDialog = Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    progressDialog?.apply {
            setContentView(dialogView)
        setCancelable(false)

        if (progressDialog?.isShowing == false) {
            progressDialog?.show()
        }
    }

    return progressDialog
}

/**
 * No ad is shown here; the callback runs at once, if one is given.
 */
fun Activity.showEvenInterstitial(onAction:(() -> Unit)?=null) {
    onAction?.invoke()
}

fun Activity.showOddInterstitial(onAction:(() -> Unit)?=null) {
    onAction?.invoke()
}

var admobLoadingDialog: AppOpenLoading? = null
fun showLoadingAdmobAdDialog(activity: Activity) {
    // Any exception while building or showing the dialog is swallowed, so a failure leaves no
    // dialog.
    try {

        admobLoadingDialog= AppOpenLoading(activity)
        admobLoadingDialog?.show()
    } catch (ex: Exception) {
    }
}

fun dismissLoadingAdmobAdDialog() {
    try {

        admobLoadingDialog?.apply {
            if (admobLoadingDialog != null) {
                if (this.isShowing) {
                    this.dismiss()
                    // The global is cleared only if the dialog was showing; a dialog that is not
                    // showing stays referenced.
                    admobLoadingDialog = null
                }
            }
        }
    } catch (ex: Exception) {
    }
}
