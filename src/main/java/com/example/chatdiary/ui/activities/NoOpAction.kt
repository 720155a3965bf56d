/*
 * A shared no-argument callback that does nothing, for slots that need a handler.
 */
package com.example.chatdiary.ui.activities

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
