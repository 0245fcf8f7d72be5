package com.lansanex.yiboapp.entify.base

// 定义通用的泛型 性实现类，适应所有API响应
data class ApiResponseWrapper<T : Any>(
    override val success: Boolean = false,
    override val msg: String = "",
    override val code: Int = 0,
    override val accessToken: String = "",
    override var responseTime: Long = Long.MAX_VALUE,
    val content: T = Any() as T
): ApiResponse
