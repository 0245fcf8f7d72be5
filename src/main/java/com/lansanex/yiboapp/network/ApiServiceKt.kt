package com.lansanex.yiboapp.network

/**
 * API 默认分页请求数
 */
const val API_DEFAULT_PAGE_SIZE: Int = 20
