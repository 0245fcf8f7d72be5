/*
 * Display conversions: dp to pixels, any value to a rounded number string, and hiding the soft
 * keyboard from an Activity. The JvmName functions give Java callers the same dp conversion.
 */
package com.lansanex.yiboapp.extensions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

import com.blankj.utilcode.util.ConvertUtils

import java.math.BigDecimal
import java.math.RoundingMode

const val DEFAULT_REMAIN_COUNT = 2

val Number.dp: Int
    get() = ConvertUtils.dp2px(this.toFloat())
@JvmName("dpOf") fun Number.getDp() = dp
@JvmName("dpOfValue") fun getDp(value: Number) = value.dp

/**
 * 任意类型转为UI可读数据
 * isFillZero: 是否补0
 */
fun Any?.toUiString(
    remainCount: Int = DEFAULT_REMAIN_COUNT,
    isFillZero: Boolean = false
): String {
    if (this == null) return ""
    return kotlin.runCatching {
        // Each numeric branch rounds half-up to remainCount places, so 3.14159 gives "3.14". A
        // string that does not parse as a number is kept as it is.
        var resultString = when (this) {
            is BigDecimal ->
                this.setScale(remainCount, RoundingMode.HALF_UP).toString()
            is Number ->
                "%.${remainCount}f".format(this.toDouble())
            is String ->
                this.toDoubleOrNull()?.let {
                    "%.${remainCount}f".format(it)
                } ?: this.toString()
            else -> this.toString()
        }

        // 只去掉小数部分末尾的0
        if (!isFillZero && resultString.contains('.')) {
            // Trailing zeros are dropped first, then a bare point, so "2.50" becomes "2.5" and
            // "100.00" becomes "100". The contains check keeps a whole number like "100" intact.
            resultString = resultString.trimEnd('0').trimEnd('.')
        }
        return@runCatching resultString
    }.getOrElse {
        it.printStackTrace()
        return@getOrElse this.toString()
    }
}

/**
 * 隐藏键盘
 */
fun Activity.hideSoftInput() {
    // Nothing happens when no view holds focus, because the window token comes from the focused
    // view.
    this.currentFocus?.run {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(this.windowToken, 0)
    }
}
