/*
 * Each invocation forwards to MainActivity's inflatePopUpMenu.
 */
package com.example.chatdiary.ui.activities

class InflatePopUpMenuAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.inflatePopUpMenu()
    }
}
