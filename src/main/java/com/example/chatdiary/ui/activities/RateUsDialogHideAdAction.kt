/*
 * Calls the shared hideNativeADListener with true when one is set, and otherwise does nothing.
 */
package com.example.chatdiary.ui.activities

import com.example.chatdiary.utils.hideNativeADListener

internal object RateUsDialogHideAdAction : () -> Unit {
    override fun invoke() {
        hideNativeADListener?.invoke(true)
    }
}
