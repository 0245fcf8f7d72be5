package com.lansanex.yiboapp.network

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads reply bodies with Gson, each passed through DesDecryptionConverter first.
 */
class DesDecryptionConverterFactory(private val gson: Gson = Gson()) : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> =
        DesDecryptionConverter(Converter<ResponseBody, Any?> { body -> body.use { gson.fromJson<Any?>(it.charStream(), type) } })
}
