package com.lansanex.yiboapp.entify

/**
 * @description  分页数据对象
 */
data class PageData<T>(
    val currentPageNo: Int = 0,
    val total: Int = 0,
    val totalPageCount: Int = 0,
    val hasPre: Boolean = false,
    val hasNext: Boolean = false,
    val prePage: Int = 0,
    val nextPage: Int = 0,
    val start: Int = 0,
    val pageSize: Int = 0,
    val rows: List<T> = emptyList()
)
