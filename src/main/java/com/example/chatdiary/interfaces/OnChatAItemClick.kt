package com.example.chatdiary.interfaces

interface OnChatAItemClick {
    fun onUserInputSpeakClick(text: String)
    fun onOutputSpeakClick(text: String)
}
