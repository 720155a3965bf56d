/*
 * Request body for the chatbot call; Gson writes userId under the key user_id.
 */
package com.example.chatdiary.retrofit

import com.google.gson.annotations.SerializedName

data class ApiModel(
    @SerializedName("user_id")
    var userId: String,

    @SerializedName("message")
    var message: String
)
