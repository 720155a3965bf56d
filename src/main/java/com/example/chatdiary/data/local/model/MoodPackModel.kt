/*
 * Holds a titled mood pack with its list of strings and a locked flag.
 */
package com.example.chatdiary.data.local.model

data class MoodPackModel(val title: String , val list : List<String> , val isLocked : Boolean)
