/*
 * Common fields every API response exposes; only responseTime is mutable.
 */
package com.lansanex.yiboapp.entify.base

// 定义通用的API响应接口，适应所有API响应
interface ApiResponse {
    val success: Boolean
    val msg: String
    val code: Int
    val accessToken: String
    var responseTime: Long
}
