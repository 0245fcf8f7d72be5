package com.lansanex.yiboapp.network

import com.lansanex.yiboapp.entify.base.ApiResponse

/**
 * Sealed result of one API call; ifSuccess, ifError and finally each return this, so they chain in
 * any order.
 */
sealed class ApiResult<T : ApiResponse> {

    /**
     * 表示请求成功的情况
     * @param T ApiResponse的子类类型，表示API响应体
     * @property responseBody 请求成功时的响应数据
     */
    data class Success<T : ApiResponse>(
        val responseBody: T
    ) : ApiResult<T>()

    /**
     * 表示请求错误的情况
     * @param T ApiResponse的子类类型，表示API响应体
     * @property responseBody 请求失败时可能存在的响应数据，可为null
     * @property exception 请求失败时的异常信息
     */
    data class Error<T : ApiResponse>(
        val responseBody: T?,
        val exception: Exception
    ) : ApiResult<T>()

    /**
     * 当API调用结果为成功状态时执行指定的挂起函数
     * @param block 需要在成功状态下执行的挂起函数，接收API响应数据作为参数
     * @return 返回当前ApiResult实例，支持链式调用
     */
    suspend fun ifSuccess(block: suspend (T) -> Unit): ApiResult<T> {
        /**
         * The block runs only for Success; an Error never reaches it.
         */
        val responseData = if (this is Success<T>) this.responseBody else null
        responseData?.let {
            block(it)
        }
        return this
    }

    /**
     * 当API调用发生错误时执行指定的挂起函数
     * @param block 需要在错误状态下执行的挂起函数，接收包含响应数据和异常信息的Pair参数
     * @return 返回当前ApiResult实例，支持链式调用
     */
    suspend fun ifError(block: suspend (Pair<T?, Exception>) -> Unit): ApiResult<T> {
        // The block runs only for Error and gets the body, which may be null, paired with the
        // exception.
        val errorDetails = if (this is Error<T>) Pair(this.responseBody, this.exception) else null
        errorDetails?.let {
            block(it)
        }
        return this
    }


    /**
     * 无论API调用结果如何都执行的挂起函数
     * @param block 需要执行的挂起函数，接收成功时的响应数据或null（如果为错误状态）
     * @return 返回当前ApiResult实例，支持链式调用
     */
    suspend fun finally(block: suspend (T?) -> Unit): ApiResult<T> {
        // On Error this passes null even when the Error carries a response body.
        val responseData = if (this is Success<T>) this.responseBody else null
        // The block always runs, once, for either variant.
        block(responseData)
        return this
    }

}
