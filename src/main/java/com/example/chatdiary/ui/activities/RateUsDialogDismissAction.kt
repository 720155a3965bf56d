/*
 * Closes the rate-us bottom sheet when invoked, and does nothing if it is no longer showing.
 */
package com.example.chatdiary.ui.activities

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class RateUsDialogDismissAction(private val bottomSheet: BottomSheetDialog) : () -> Unit {
    override fun invoke() {
        if (bottomSheet.isShowing) bottomSheet.dismiss()
    }
}
