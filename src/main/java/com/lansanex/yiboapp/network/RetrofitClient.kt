/*
 * Keeps one cached Retrofit and ApiService pair for the most recently requested base URL, and
 * rebuilds both when the URL changes or after resetInstance. getApiService therefore always
 * returns a service bound to the host it was given.
 */
package com.lansanex.yiboapp.network

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

import retrofit2.Retrofit

@Suppress("ConstPropertyName")
object RetrofitClient {
    private var retrofit: Retrofit? = null

    private var api: ApiService? = null

    fun getApiService(baseUrl: String): ApiService {
        if (retrofit == null || retrofit!!.baseUrl().toString() != baseUrl) {
            /**
             * 销毁旧实例，并初始化新实例
             */
            resetInstance()
            retrofit = Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .client(
                    OkHttpClient
                        .Builder()
                        .callTimeout(20, TimeUnit.SECONDS)
                        .addInterceptor(HeaderInterceptor())
                        .addInterceptor(LogInterceptor())
                        .build()
                ).addConverterFactory(DesDecryptionConverterFactory())
                .build()
        }

        // api is created lazily and cleared whenever retrofit is replaced, so it never outlives
        // the Retrofit instance it came from.
        if (api == null) {
            api = retrofit!!.create(ApiService::class.java)
        }

        return api!!
    }

    @JvmStatic
    fun resetInstance() {
        retrofit = null
        api = null
    }
}
