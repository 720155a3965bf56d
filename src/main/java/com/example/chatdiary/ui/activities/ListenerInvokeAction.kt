/*
 * Calls the shared listener from utils when invoked; a null listener does nothing.
 */
package com.example.chatdiary.ui.activities

import com.example.chatdiary.utils.listener

object ListenerInvokeAction : () -> Unit {
    override fun invoke() {
        listener?.invoke()
    }
}
