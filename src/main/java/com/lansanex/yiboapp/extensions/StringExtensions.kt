/*
 * String helpers for null-or-empty defaults, URL completion against the base URL, case-insensitive
 * flag and version checks, money formatting with DecimalFormat, and HTML inspection with Jsoup and
 * HtmlCompat. firstVisibleCharacter renders markup to text through toHtmlSpanned before it picks
 * the first grapheme.
 */
package com.lansanex.yiboapp.extensions

import android.text.Spanned

import androidx.core.text.HtmlCompat

import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.helper.AppHelper

import java.math.BigDecimal
import java.text.BreakIterator
import java.text.DecimalFormat
import java.util.Locale

import org.jsoup.Jsoup

/**
 * 判断并返回String
 * val s: String? = "123"
 * s.ifNullOrEmpty { "xxx" } // "123"
 * val s1: String? = ""
 * s1.ifNullOrEmpty { "xxx" } // "xxx"
 */
inline fun String?.ifNullOrEmpty(defaultValue: () -> String): String =
    if (this.isNullOrEmpty()) defaultValue() else this

/**
 * 判断url是否有效
 */
fun String?.isValidUrl() = AppHelper.isValidUrl(this)

/**
 * 判断并拼接有效域名
 * 有效url保持不变, 否则在前面拼接 Urls.BASE_URL
 */
fun String?.transformValidUrl(): String? {
    return if (isValidUrl())
        this ?: Urls.BASE_URL
    else
        Urls.BASE_URL + this
}

/**
 * Matching ignores case, so "ON" and "On" both count. The forms that take a nullable value return
 * false for null.
 */
fun String.isOn() = this.equals("on", true)
@JvmName("isOnValue") fun isOn(value: String?) = value?.isOn() == true
val String.isOn: Boolean @JvmName("isOnProperty") get() = isOn()

fun String.isOff() = this.equals("off", true)
@JvmName("isOffValue") fun isOff(value: String?) = value?.isOff() == true
val String.isOff: Boolean @JvmName("isOffProperty") get() = isOff()


/**
 * 判断版本标识
 */
fun String.isV1() = this.equals("V1", true)
fun String.isV2() = this.equals("V2", true)
fun String.isV1V2() = this.equals("V1V2", true)
@JvmName("isV1Value") fun isV1(value: String?) = value?.isV1() == true
@JvmName("isV2Value") fun isV2(value: String?) = value?.isV2() == true
@JvmName("isV1V2Value") fun isV1V2(value: String?) = value?.isV1V2() == true
val String.isV1V2: Boolean @JvmName("isV1V2Property") get() = isV1V2()
/**
 * Either version code V11 or V12 counts, ignoring case.
 */
fun String.isDjTy() = this.equals("V11", true) || this.equals("V12", true)


/**
 * 数字字符转为货币字符
 * @param decimalPointNumber 显示小数点位数
 * @param isShowComma 是否展示 , 正常的金额显示
 * @param isAutoHideDecimals 是否自动隐藏没有的小数位， 默认true
 */
@JvmOverloads
fun String.toMoneyFormat(decimalPointNumber: Int = 0, isShowComma: Boolean = false, isAutoHideDecimals: Boolean = true): String {
    return kotlin.runCatching {
        val stringBuilder = StringBuilder()
        // With commas, the pattern groups digits in threes.
        stringBuilder.append(if (isShowComma) "###,###,###,###" else "############")

        if (decimalPointNumber > 0) {
            stringBuilder.append(".")
            repeat(decimalPointNumber) {
                // '#' drops trailing zero decimals, while '0' always prints them. With two places
                // and commas, "1234.5" gives "1,234.5", or "1,234.50" when isAutoHideDecimals is
                // false.
                stringBuilder.append(if (isAutoHideDecimals) "#" else "0")
            }
        }

        // DecimalFormat rounds half-even by default, so "2.5" with no decimals gives "2". If
        // BigDecimal cannot parse the string, the catch returns it unchanged.
        DecimalFormat(stringBuilder.toString())
            .format(BigDecimal(this))
    }.getOrElse {
        this
    }
}


fun String.isHtmlString(): Boolean {
    val doc = Jsoup.parse(this)
    // True only when parsing put nothing in head and at least one element in body. "<b>x</b>"
    // passes, but plain text "abc" does not, because text nodes are not element children.
    return doc.head().children().isEmpty() && doc.body().children().isNotEmpty()
}

fun String.isHasImgTag(): Boolean {
    return Jsoup.parse(this).getElementsByTag("img").isNotEmpty()
}

fun String?.toHtmlSpanned(): Spanned {
    return HtmlCompat.fromHtml(this.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * 兼容 emoji, 返回 字符串内容可见的第一个文字
 */
fun String.firstVisibleCharacter(): String {
    // Markup is rendered to plain text first, so "<p>Hi</p>" yields "H".
    val self = this.toHtmlSpanned().toString()
    val boundary = BreakIterator.getCharacterInstance(Locale.getDefault())
    boundary.setText(self)

    return if (self.isNotEmpty())
        // A character instance keeps a whole emoji or combined grapheme together; an empty string
        // has no character and returns "".
        self.substring(boundary.first(), boundary.next())
    else
        ""
}

@JvmName("firstVisibleCharacterOf") fun firstVisibleCharacter(text: String?) = text.orEmpty().firstVisibleCharacter()
