/*
 * Callback that reports a tapped FontsFamilyModel and its position.
 */
package com.example.chatdiary.interfaces

import com.example.chatdiary.data.local.model.FontsFamilyModel

interface OnFontsClicked {
    fun click(position: Int, model: FontsFamilyModel)
}
