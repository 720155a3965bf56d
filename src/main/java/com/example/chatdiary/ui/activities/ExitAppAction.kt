/*
 * Dismisses the exit sheet, then finishes MainActivity together with the activities below it that
 * share its affinity.
 */
package com.example.chatdiary.ui.activities

import com.google.android.material.bottomsheet.BottomSheetDialog

class ExitAppAction(private val exitDialog: BottomSheetDialog, private val activity: MainActivity) :
    () -> Unit {
    override fun invoke() {
        exitDialog.dismiss()
        activity.finishAffinity()
    }
}
