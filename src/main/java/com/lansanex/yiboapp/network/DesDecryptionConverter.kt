/*
 * Wraps another response converter and first turns the raw body into plain text. A body that
 * starts with "{" or "[" after trimming passes through unchanged; anything else is decrypted with
 * DesUtils. The result is rebuilt as a ResponseBody with the original content type and handed to
 * the delegate, which therefore parses only plain text.
 */
package com.lansanex.yiboapp.network

import com.lansanex.yiboapp.utils.DesUtils

import java.io.IOException

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Converter

class DesDecryptionConverter<T>(
    private val delegate: Converter<ResponseBody, T>
) : Converter<ResponseBody, T> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        // Reading the source consumes the original body, so only the rebuilt body below can be
        // passed on.
        val body = value.source().readUtf8() // 获取原始响应体

        val type = value.contentType()         // 保留 Content-Type

        val rawBody = body.trim()

        val decrypted = if (rawBody.startsWith("{") || rawBody.startsWith("[")) {
            // 不是加密内容，直接透传
            body
        } else {
            try {
                DesUtils.decrypt(rawBody)
            } catch (ex: Exception) {
                // Any decryption error becomes an IOException carrying the trimmed body, so
                // Retrofit reports it as a failed call.
                throw IOException("Decryption failed for body: $rawBody", ex)
            }
        }

        val newBody = decrypted.toResponseBody(type)
        return delegate.convert(newBody)
    }
}
