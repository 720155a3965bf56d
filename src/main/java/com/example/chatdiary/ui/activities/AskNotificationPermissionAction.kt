/*
 * A shared no-argument callback object; invoking it has no effect.
 */
package com.example.chatdiary.ui.activities

object AskNotificationPermissionAction : () -> Unit {
    override fun invoke() {
    }

}
