package com.lansanex.yiboapp.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lansanex.yiboapp.entify.RegConfig

/**
 * One row of the register form (edittext_register); regConfig is the site's field it asks for,
 * null for the image code row.
 */
class RegFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var regConfig: RegConfig? = null
}
