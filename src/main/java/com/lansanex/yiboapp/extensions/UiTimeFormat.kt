/*
 * Named slash-separated date patterns, passed to toUiTimeString through formatString.
 */
package com.lansanex.yiboapp.extensions

/**
 * 关于日期格式化的辅助枚举类
 */
enum class UiTimeFormat(val formatString: String) {
    yyyy("yyyy"),
    yyyyMM("yyyy/MM"),
    yyyyMMdd("yyyy/MM/dd"),
    yyyyMMdd_HH("yyyy/MM/dd HH"),
    yyyyMMdd_HHmm("yyyy/MM/dd HH:mm"),
    yyyyMMdd_HHmmss("yyyy/MM/dd HH:mm:ss"),
}
