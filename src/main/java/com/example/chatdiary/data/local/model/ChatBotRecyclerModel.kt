/*
 * Holds one chat message, and fromUser marks whether the user sent it.
 */
package com.example.chatdiary.data.local.model

data class ChatBotRecyclerModel(
    val message: String,var fromUser : Boolean,
)
