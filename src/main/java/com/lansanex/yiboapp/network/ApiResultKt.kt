/*
 * Wraps calls made through ApiService into ApiResult values, optionally showing a progress dialog
 * and toasting error messages. requestApi expects an ApiResponse body, saves its access token and
 * decides success from the body's own flag. requestApiWithWrapper accepts any body type, leaves
 * the success decision to a caller-supplied check, and wraps the body with the elapsed time. Both
 * turn thrown exceptions into an Error with a null body, send their toasts through
 * handleException, and close the dialog in finally.
 */
@file:JvmName("ApiResultKt")

package com.lansanex.yiboapp.network

import android.app.ProgressDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.app.YiboApplication
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.base.ApiResponse
import com.lansanex.yiboapp.entify.base.ApiResponseWrapper
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.Response

/**
 * 网络请求封装
 */

// 定义无响应异常常量，用于标识当请求无响应时抛出的异常
val noResponseException = Exception("无法取得回应")

/**
 * 发起API请求，并处理响应
 *
 * @param baseUrl 基础URL，默认值为BASE_URL
 * @param isShowErrorMsg 是否显示错误信息，默认为true
 * @param isShowLoading 请求期间是否显示加载框，默认为false
 * @param response 请求操作，接收一个API服务实例（同时作为接收者），并返回一个响应结果
 * @return 返回一个包含响应结果的ApiResult类型
 */
suspend fun <T : ApiResponse> requestApi(
    baseUrl: String = "${Urls.BASE_URL}",
    isShowErrorMsg: Boolean = true,
    isShowLoading: Boolean = false,
    response: suspend ApiService.(api: ApiService) -> Response<T>
): ApiResult<T> {
    // The dialog is created only when a top activity exists; otherwise loading stays null and the
    // finally block has nothing to close.
    val loading = if (isShowLoading) ActivityUtils.getTopActivity()?.let { ProgressDialog.show(it, null, null) } else null
    return try {
        val api = RetrofitClient.getApiService(baseUrl)
        // The same service instance is passed as both the lambda receiver and its argument, so
        // callers can write either getX() or api.getX().
        val response = response(api, api)
        // A missing body is turned into a thrown exception, so it falls into the catch below and
        // yields Error(null, noResponseException).
        val responseBody = response.body() ?: throw noResponseException
        if (response.isSuccessful) {
            // The token is saved before the success flag is checked, so a body with a token but
            // success false still updates the stored token.
            if (responseBody.accessToken.isNotEmpty() == true) {
                YiboPreference.instance(YiboApplication.getAppContext()).setToken(responseBody.accessToken)
            }
            // Success requires both a successful HTTP status and the body's success flag; either
            // failing produces an Error that keeps the body.
            if (responseBody.success) {
                ApiResult.Success(responseBody)
            } else {
                if (isShowErrorMsg) ToastUtils.showShort(responseBody.msg)
                ApiResult.Error(responseBody, Exception(responseBody.msg))
            }
        } else {
            if (isShowErrorMsg) ToastUtils.showShort(responseBody.msg)
            ApiResult.Error(responseBody, Exception(responseBody.msg))
        }
    } catch (e: Exception) {
        handleException(e, isShowErrorMsg)
        ApiResult.Error(null, e)
    } finally {
        loading?.dismiss()
    }
}

/**
 * 发起API请求，并处理响应
 *
 * @param baseUrl 基础URL，默认值为BASE_URL
 * @param isShowErrorMsg 是否显示错误信息，默认为false
 * @param T 泛型参数，表示响应体的具体类型
 * @param showLoading 请求期间是否显示加载框，默认为false
 * @param apiCall 挂起函数，接收API接口对象（同时作为接收者），返回响应结果
 * @param onCheckIsSuccess 检查是否请求成功的方法
 * @return 返回包含ApiResponseWrapper的ApiResult对象，成功时包含响应数据，失败时包含异常信息
 */
suspend fun <T : Any> requestApiWithWrapper(
    baseUrl: String = "${Urls.BASE_URL}",
    isShowErrorMsg: Boolean = false,
    onCheckIsSuccess: (T) -> Pair<Boolean, String> = { Pair(true, "") },
    showLoading: Boolean = false,
    apiCall: suspend ApiService.(api: ApiService) -> Response<T>
): ApiResult<ApiResponseWrapper<T>> {
    // Unlike requestApi, error toasts are off by default here.
    val loading = if (showLoading) ActivityUtils.getTopActivity()?.let { ProgressDialog.show(it, null, null) } else null
    try {
        // 记录请求开始时间
        val start = System.nanoTime()
        val api = RetrofitClient.getApiService(baseUrl)
        val response = apiCall(api, api)
        val responseBody = response.body() ?: throw noResponseException
        // The default check accepts every body; a custom check returns false plus the message to
        // toast and store in the Error.
        val result = onCheckIsSuccess(responseBody)
        return if (result.first) {
            // responseTime is in nanoseconds, measured from before the service lookup to after the
            // check, e.g. 0.25 s gives 250000000.
            ApiResult.Success(
                ApiResponseWrapper(
                    success = true,
                    responseTime = System.nanoTime() - start,
                    content = responseBody
                )
            )
        } else {
            if (isShowErrorMsg) ToastUtils.showShort(result.second)
            ApiResult.Error(null, Exception(result.second))
        }
    } catch (e: Exception) {
        // IllegalStateException、无消息或消息含 "Expected BEGIN" 的异常不做提示
        if (e !is IllegalStateException) {
            val message = e.message
            if (message != null && !message.contains("Expected BEGIN")) {
                handleException(e, isShowErrorMsg)
            }
        }
        // Every caught exception becomes an Error with a null body, whether or not a toast was
        // shown.
        return ApiResult.Error(null, e)
    } finally {
        loading?.dismiss()
    }
}

/**
 * When offline, only the network_invalid text is shown. When online, exceptions with no message
 * and CancellationException stay silent. A SocketTimeoutException, or any message containing
 * "timeout", shows the timeout text; any other exception shows its message after a
 * connection-failure prefix. The stack trace is printed in every case.
 */
private fun handleException(e: Exception, isShowErrorMsg: Boolean) {
    e.printStackTrace()
    if (!NetworkUtils.isConnected()) {
        if (isShowErrorMsg) {
            ToastUtils.showShort(R.string.network_invalid)
        }
    } else {
        e.message?.let {
            if (isShowErrorMsg && e !is CancellationException) {
                if (e !is SocketTimeoutException && !it.contains("timeout")) {
                    ToastUtils.showShort("连线失败：${e.message}")
                } else {
                    ToastUtils.showShort("连线逾时")
                }
            }
        }
    }
}
