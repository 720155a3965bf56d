/*
 * Calls the shared hideNativeADListener with true when one is set, and otherwise does nothing.
 */
package com.example.chatdiary.ui.activities

import com.example.chatdiary.utils.hideNativeADListener

internal object ExitDialogHideAdAction : () -> Unit {
    override fun invoke() {
        hideNativeADListener?.invoke(true)
    }
}
