/*
 * Declares the chatbot call: it posts an ApiModel as JSON and expects an ApiResponseModel back.
 */
package com.example.chatdiary.retrofit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiInterface {
    @POST("chatbot/ ")
    fun getMessage(
        @Body rawJson: ApiModel
    ): Call<ApiResponseModel>
}
