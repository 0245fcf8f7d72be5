/*
 * Recolors a TextView's text cursor and its digit characters, with helpers for reflective field
 * lookup and drawable tinting. On Q and later the cursor is replaced through the public API.
 * Earlier versions read the cursor resource id from the TextView, tint that drawable with tinted,
 * and write it into editor fields found by getFieldByName. Digit coloring rebuilds the text from
 * its plain string, so spans already on the text are not kept.
 */
package com.lansanex.yiboapp.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import java.lang.reflect.Field

fun TextView.setCursorDrawableColor(@ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // A two-stop gradient of one color gives a solid bar, 1.5.dp wide and as tall as the text
        // size in pixels.
        val dwEnd = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(color,color))
        dwEnd.setSize(1.5.dp,textSize.toInt())
        setTextCursorDrawable(dwEnd)
        requestLayout()
        return
    }
    try {
        // Older platforms keep the cursor drawable in private fields, reached through reflection
        val fCursorDrawableRes: Field = TextView::class.java.getFieldByName("mCursorDrawableRes") ?: return
        val mEditor: Field? = TextView::class.java.getFieldByName("mEditor")
        // When the editor field exists, its value is the object whose fields hold the cursor;
        // otherwise the TextView itself is used.
        val obj: Any = mEditor?.get(this) ?: this
        val clazz: Class<*> = if (mEditor != null) obj.javaClass else TextView::class.java
        val resId = fCursorDrawableRes[this] as? Int ?: return
        val dwShape = ContextCompat.getDrawable(context, resId)
        val dwEnd = dwShape?.tinted(color)?:return
        // Only P and later look up the single-drawable field here; other versions fall through to
        // the array field below.
        val fCursorDrawable: Field? = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                clazz.getFieldByName("mDrawableForCursor")
            }
            else -> null
        }
        if (fCursorDrawable != null) {
            fCursorDrawable[obj] = dwEnd
        } else {
            val fCursorDrawables: Field? = clazz.getFieldByName("mCursorDrawable", "mDrawableForCursor")
            // The same tinted drawable fills both slots of the array.
            fCursorDrawables?.set(obj, arrayOf(dwEnd, dwEnd))
        }
    } catch (e: Throwable) {
        // Any reflection failure is printed and swallowed, and the cursor is left unchanged.
        e.printStackTrace()
    }
}

fun TextView.tintTextColorForDigit(@ColorInt color: Int){
    val spaString = SpannableString(text.toString())
    for (i in 0 until text.length) {
        if (Character.isDigit(text.get(i))) {
            spaString.setSpan(ForegroundColorSpan(color), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    text = spaString
}

/**
 * 支持根据属性名称，查找带权限的属性 Field 对象
 */
fun Class<*>.getFieldByName(vararg name: String): Field? {
    // Names are tried in order, and the first declared field found is made accessible and
    // returned; getDeclaredField does not search superclasses, and null means no name matched.
    for (fieldName in name) {
        try {
            val field2 = this.getDeclaredField(fieldName)
            field2.isAccessible = true
            return field2
        } catch (throwable: Throwable) {
            continue
        }
    }
    return null
}


/**
 * 给 Drawable 上色
 */
fun Drawable.tinted(@ColorInt color: Int): Drawable {
    val wrappedDrawable = this
    // Vector drawables are tinted in place and returned as they are; other drawables are wrapped,
    // tinted, and the unwrapped drawable is returned.
    if (wrappedDrawable is VectorDrawableCompat) {
        wrappedDrawable.setTintList(ColorStateList.valueOf(color))
    } else if (wrappedDrawable is VectorDrawable) {
        wrappedDrawable.setTintList(ColorStateList.valueOf(color))
    } else {
        DrawableCompat.wrap(wrappedDrawable).apply {
            DrawableCompat.setTint(this, color)
            return DrawableCompat.unwrap(this)
        }
    }
    return wrappedDrawable
}
