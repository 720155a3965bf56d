/*
 * Builds one shared Retrofit instance with an OkHttp client that has a logging interceptor and
 * 40-second timeouts, Gson conversion, and callbacks posted to the main thread. Callers get it
 * through getInstance and create service interfaces from it.
 */
package com.example.chatdiary.retrofit

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiClient {
    companion object {
        private var retrofit: Retrofit? = null

        fun getInstance(baseUrl: String): Retrofit? {
            // Only the first call builds the client, so the first baseUrl is kept and every later
            // baseUrl argument is ignored.
            if(retrofit == null){
                val okHttpClient = OkHttpClient.Builder().apply{
                    addInterceptor(HttpLoggingInterceptor())
                    connectTimeout(40,TimeUnit.SECONDS)
                    readTimeout(40,TimeUnit.SECONDS)
                    writeTimeout(40,TimeUnit.SECONDS)
                }

                retrofit = Retrofit
                    .Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callers touch views in their callbacks: run them on the main thread, as
                    // Retrofit does by itself only when it detects a Dalvik VM.
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .build()
            }
            return retrofit
        }
    }
}
