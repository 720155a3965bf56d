/*
 * Holds a settings row with an img value, a category name and its status text.
 */
package com.example.chatdiary.data.local.model

data class SettingModel(val img: Int, val categoryName: String ,val categoryStatus : String)
