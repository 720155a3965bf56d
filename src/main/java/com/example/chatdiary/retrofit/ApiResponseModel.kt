/*
 * Chatbot reply parsed by Gson, with the text taken from its response key.
 */
package com.example.chatdiary.retrofit

import com.google.gson.annotations.SerializedName

data class ApiResponseModel(
    @SerializedName("response")
    var response: String
)
