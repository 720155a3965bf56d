/*
 * Holds an emoji's img value, its name and whether it is selected.
 */
package com.example.chatdiary.data.local.model

data class EmojiModel(
    val img : Int,
    val name : String,
    val isSelected : Boolean,
)
