// Stand-in for PopupMenu.setForceShowIcon, which appcompat 1.3.1 lacks (ExtensionFunKt calls it; this package lets the
// call resolve as written): it sets the same flag on the menu's popup helper, PopupMenu's package-private mPopup.
package com.example.chatdiary.utils

import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu

fun PopupMenu.setForceShowIcon(forceShowIcon: Boolean) {
    val field = PopupMenu::class.java.getDeclaredField("mPopup")
    field.isAccessible = true
    (field.get(this) as MenuPopupHelper).setForceShowIcon(forceShowIcon)
}
