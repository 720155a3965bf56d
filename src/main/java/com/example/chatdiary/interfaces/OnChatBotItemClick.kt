/*
 * Declares two callbacks, each handing one text string to whatever implements them.
 */
package com.example.chatdiary.interfaces

interface OnChatBotItemClick {
    fun onUserInputSpeakClick(text: String)
    fun onOutputSpeakClick(text: String)
}
