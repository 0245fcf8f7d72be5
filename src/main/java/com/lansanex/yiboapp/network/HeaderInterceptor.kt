package com.lansanex.yiboapp.network

import com.blankj.utilcode.util.Utils
import com.lansanex.yiboapp.data.YiboPreference
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the session token as the SESSION cookie, as the app's web pages do, and the app's version,
 * which the server's version check (/native/validAppVersion.do, called without parameters) reads.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = YiboPreference.instance(Utils.getApp()).token
        val request = chain.request().newBuilder()
        if (token.isNotEmpty()) request.header("Cookie", "SESSION=$token")
        request.header("version", com.lansanex.yiboapp.utils.Utils.getVersionName(Utils.getApp()))
        return chain.proceed(request.build())
    }
}
