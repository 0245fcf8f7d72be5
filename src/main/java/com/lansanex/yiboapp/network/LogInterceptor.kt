/*
 * intercept forwards each request unchanged and returns the response as is. The private helpers
 * form a logging toolkit: getResponseBodyLog loads the whole body into the source's buffer and
 * decodes a copy, leaving the body readable for the caller; splitLongString cuts long text near
 * commas into pieces of about 1000 characters; convertMillisToTime formats a timestamp.
 */
package com.lansanex.yiboapp.network

import android.annotation.SuppressLint

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer
import okio.GzipSource

class LogInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

    private fun getResponseBodyLog(response: Response): String {
        val responseBody = response.body
        if (null != responseBody) {

            val contentLength = responseBody.contentLength()
            val source = responseBody.source()
            // 请求全部响应内容
            source.request(Long.MAX_VALUE)
            var buffer = source.buffer
            // A gzip body is inflated from a clone into a fresh Buffer, so the compressed bytes
            // stay in place for the real reader.
            if ("gzip".equals(response.headers["Content-Encoding"], ignoreCase = true)) {
                // 内容若经过gzip编码 则需要解码
                GzipSource(buffer.clone()).use { gzippedResponseBody ->
                    buffer = Buffer()
                    buffer.writeAll(gzippedResponseBody)
                }
            }

            // 返回的数据编码规则
            val contentType = responseBody.contentType()
            val charset =
                contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            // A declared length of zero returns the placeholder, while -1, meaning unknown length,
            // still decodes the buffer.
            if (contentLength != 0L) {
                return buffer.clone().readString(charset)
            }
        }

        return "─ No Response Body ─"
    }

    private fun splitLongString(longString: String): List<String> {
        if (longString.length <= 1000) {
            return listOf(longString)
        }

        val parts = mutableListOf<String>()
        val chunks = longString.windowed(1000, 1000, true) // 定义一个窗口大小为1000的分块器

        var left = ""
        chunks.forEachIndexed { index, chunk ->
            val commaIndex = chunk.lastIndexOf(',')
            // The cut falls at the last comma, or before the final character when there is none;
            // for example, a comma at index 700 in the first 1000-character chunk yields
            // characters 0–699 as the part and carries the text from the comma onward into the
            // next part.
            val newIndex = if (commaIndex == -1) chunk.lastIndex else commaIndex // 查找逗号的最后索引

            val part = chunk.substring(0, newIndex)

            parts.add(left + part)
            left = chunk.substring(newIndex)
            // After the final chunk, its leftover tail is added as a piece of its own.
            if (index == chunks.lastIndex) parts.add(left)
        }

        return parts
    }

    /**
     * @return 格式 01/01 星期一 12:19:00.000
     */
    @SuppressLint("SimpleDateFormat")
    private fun convertMillisToTime(millis: Long): String {
        // For example, millis ending in 1234 gives ".234", appended to the formatted date.
        val millisecondsPart = (millis % 1000).toInt()
        val sdf = java.text.SimpleDateFormat("MM/dd EEEE HH:mm:ss", Locale.CHINA)
        val datePart = sdf.format(millis)
        val millisecondsStr = String.format(Locale.getDefault(), ".%03d", millisecondsPart)
        return datePart + millisecondsStr
    }
}
