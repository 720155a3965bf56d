/*
 * Holds a named theme colour, and isSelected is mutable and defaults to false.
 */
package com.example.chatdiary.data.local.model

data class ThemeModel(val name : String , val color : Int , val isLocked : Boolean, var isSelected : Boolean = false,)
