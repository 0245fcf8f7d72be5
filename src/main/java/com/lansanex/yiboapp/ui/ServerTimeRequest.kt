/*
 * Suspend wrapper that returns ApiService's getServerTime result as the raw Retrofit Response;
 * probes time this request.
 */
package com.lansanex.yiboapp.ui

import com.lansanex.yiboapp.entify.ServerTimeResponse
import com.lansanex.yiboapp.entify.base.ApiResponseWrapper
import com.lansanex.yiboapp.network.ApiService
import retrofit2.Response

suspend fun ApiService.requestServerTime(): Response<ApiResponseWrapper<ServerTimeResponse>> {
    return getServerTime()
}
