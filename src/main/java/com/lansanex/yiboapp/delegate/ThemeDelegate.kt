/*
 * Maps two hard-coded skin colors to theme attributes. getColor resolves a matching color through
 * getAttrColor on the context. Any other color is returned unchanged.
 */
package com.lansanex.yiboapp.delegate

import android.content.Context
import android.graphics.Color
import com.norvino.interfaces.SkinThemeDelegate
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.extensions.getAttrColor

class ThemeDelegate(val context:Context):SkinThemeDelegate {
    val colorMap = mapOf<Int,Int>(Color.parseColor("#EC2829") to R.attr.colorBackgroundSecondary,Color.parseColor("#EAEAEA") to R.attr.colorLine)
    override fun getColor(defaultColor: Int): Int {
        return colorMap[defaultColor]?.run {
            context.getAttrColor(this,defaultColor)
        }?:defaultColor
    }
}
