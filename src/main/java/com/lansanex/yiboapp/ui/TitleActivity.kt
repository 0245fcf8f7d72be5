/*
 * Base for the simple screens. onCreate stacks a TopTitleView titled by screenTitle() above the
 * view from content(). The content gets zero height and weight 1, so it fills the rest of the
 * screen. Both methods run inside this onCreate, so a subclass must not rely on fields it sets
 * later in its own onCreate.
 */
package com.lansanex.yiboapp.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lansanex.yiboapp.view.TopTitleView
import com.norvino.widget.skinlibrary.base.SkinBaseActivity

/** A screen of the title bar over the view that content() gives (an empty one by default). */
abstract class TitleActivity : SkinBaseActivity() {
    protected lateinit var topView: TopTitleView

    protected abstract fun screenTitle(): String

    protected open fun content(): View = FrameLayout(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept in a protected field so subclasses can change the bar after onCreate.
        topView = TopTitleView(this).apply { setTitle(screenTitle()) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(topView)
            addView(content(), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }
}
