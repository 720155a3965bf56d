/*
 * Opens MainActivity's drawer from the start edge, which is the left edge in left-to-right
 * layouts.
 */
package com.example.chatdiary.ui.activities

import androidx.core.view.GravityCompat

class OpenDrawerAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.drawerLayout.openDrawer(GravityCompat.START)
    }
}
