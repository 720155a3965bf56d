/*
 * Holds a font family entry by name, with a locked flag.
 */
package com.example.chatdiary.data.local.model

data class FontsFamilyModel(val name: String , val isLocked : Boolean)
