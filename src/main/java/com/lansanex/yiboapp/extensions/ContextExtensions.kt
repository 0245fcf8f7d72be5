/*
 * Context helpers that show short toasts from text or a string resource, and that read colors and
 * drawables from the current theme by attribute. Each helper falls back to a default value or to
 * null when the theme cannot supply one.
 */
package com.lansanex.yiboapp.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.color.MaterialColors

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(resID: Int) {
    Toast.makeText(this, resID, Toast.LENGTH_SHORT).show()
}

fun Context.getAttrColor(@AttrRes attrRes: Int, @ColorInt defaultValue: Int = Color.WHITE) =
    MaterialColors.getColor(this, attrRes, defaultValue)

fun Context.getAttrDrawable(@AttrRes attrRes: Int): Drawable? {
    val styleValue = TypedValue()
    // Passing true follows attribute references to the final value. A false result means the theme
    // lacks the attribute, so null is returned.
    if (theme.resolveAttribute(attrRes, styleValue, true)) {
        return AppCompatResources.getDrawable(this, styleValue.resourceId)
    }
    return null
}
