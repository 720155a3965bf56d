/*
 * Supplies a Koin ViewModelOwner that uses the same activity as both the view-model store owner
 * and the saved-state owner.
 */
package com.example.chatdiary.ui.activities

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ActivityViewModelOwnerProvider(
    private val activity: ComponentActivity
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(activity, activity)
}
