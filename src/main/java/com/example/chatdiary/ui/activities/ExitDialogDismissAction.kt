/*
 * Closes the exit bottom sheet when invoked, and does nothing if it is no longer showing.
 */
package com.example.chatdiary.ui.activities

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ExitDialogDismissAction(private val exitDialog: BottomSheetDialog) : () -> Unit {
    override fun invoke() {
        if (exitDialog.isShowing) exitDialog.dismiss()
    }
}
