/*
 * Lazily builds one Retrofit instance and creates APIService implementations from it.
 * provideApiService calls provideRetrofit on first use, which combines a lenient Gson converter
 * with the OkHttp client from getOkHttpClient.
 */
package com.garlavan.staffapp.repository.core

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import com.garlavan.staffapp.util.NetworkConstants
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ServerInjector {

    private var retrofit: Retrofit? = null

    private fun getOkHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // With level NONE the logging interceptor logs nothing.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val httpClient = OkHttpClient.Builder()
        httpClient.addInterceptor(loggingInterceptor).connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS).addInterceptor(HeaderInterceptor())
        return httpClient.build()
    }

    private fun provideRetrofit(): Retrofit {
        val gson: Gson = GsonBuilder()
            .setLenient()
            .create()
        // Scalars is registered before Gson, so String and primitive bodies are handled by it
        // first.
        return Retrofit.Builder()
            .baseUrl(NetworkConstants.API_BASE_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(getOkHttpClient())
            .build()
    }

    fun provideApiService(): APIService {
        // Builds Retrofit only while it is still null; later calls reuse it.
        retrofit = retrofit?: provideRetrofit()
        return retrofit!!.create(APIService::class.java)
    }

}
