/*
 * Opens the subscription screen with from_activity set to "main", then finishes MainActivity so
 * back does not return to it.
 */
package com.example.chatdiary.ui.activities

import com.example.chatdiary.utils.openActivityWithParameter

class OpenSubscriptionAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.openActivityWithParameter(SubscriptionActivity::class.java, "from_activity", "main")
        activity.finish()
    }
}
