/*
 * Converts date strings, epoch milliseconds and Calendars to Calendar objects and formatted text.
 * Null input, or input that cannot be parsed or formatted, falls back to the current time.
 */
package com.lansanex.yiboapp.extensions

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@SuppressLint("SimpleDateFormat")
fun String?.toCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    if (this == null) return calendar
    try {
        // Dashes become slashes so dash-separated input matches the slash pattern; a null or
        // unparseable string yields the current time.
        val parseDate = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).parse(this.replace("-", "/"))
        if (parseDate != null) {
            return Calendar.getInstance().apply {
                time = parseDate
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return calendar
}

fun Long?.toCalendar(): Calendar = Calendar.getInstance().also { c->this?.let { c.timeInMillis = it } }

/**
 * Rounds up to whole seconds, so 1001 ms becomes 2.
 */
fun Long.toCeilSeconds(): Long = Math.ceil(this.toDouble() / 1000).toLong()

/**
 * NOTE yyyy-MM-dd HH:mm:ss need '-' to  '/'
 * @receiver [Calendar、String、Long]候选的时间对象
 * @param timeFormat: 输出的时间格式
 */
@SuppressLint("SimpleDateFormat")
fun Any?.toUiTimeString(timeFormat: UiTimeFormat = UiTimeFormat.yyyyMMdd_HHmmss): String {
    return this.toUiTimeString(timeFormat.formatString)
}

@SuppressLint("SimpleDateFormat")
fun Any?.toUiTimeString(timeUiFormat: String): String {
    val dateFormat: SimpleDateFormat = SimpleDateFormat(timeUiFormat, Locale.getDefault())
    try {
        // A Long earlier than the current date set back to 1970 is treated as a duration
        if(this is Long && this < Calendar.getInstance().apply { set(Calendar.YEAR, 1970) }.timeInMillis)
            // For 3661500 ms the total is 3662 s, which gives 1 h, 1 min and 2 s, formatted as
            // 01:01:02; hours are not wrapped at 24.
            return this.toCeilSeconds().let {totalSeconds->
                val  h = totalSeconds / 3600
                val  m = totalSeconds % 3600 /60
                val  s = totalSeconds % 60
                return String.format(Locale.CHINA,"%02d:%02d:%02d", h, m, s)
            }
        // Any other type, null included, formats the current time.
        val date =
        when (this) {
            is Calendar -> time
            is String -> toCalendar().time
            is Long -> toCalendar().time
            else -> Calendar.getInstance().time
        }
        return dateFormat.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // On a parsing or formatting exception, the current time is formatted with the same pattern.
    return Calendar.getInstance()//带0输出
        .let {calendar->
            calendar.also {
                it.time = Calendar.getInstance().time
            }
        }.let {
            dateFormat.format(it.time)
        }
}
