/*
 * Callback that reports the chosen ThemeModel and its position.
 */
package com.example.chatdiary.interfaces

import com.example.chatdiary.data.local.model.ThemeModel

interface OnThemeClicked {
    fun selectedTheme(position: Int, model: ThemeModel)
}
