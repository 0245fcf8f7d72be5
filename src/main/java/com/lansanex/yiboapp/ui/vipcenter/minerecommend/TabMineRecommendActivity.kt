/*
 * Hosts RecommendInfoFragment in the FrameLayout returned as the screen's content. The fragment is
 * added only on a first start, so a recreated screen keeps the restored fragment instead of
 * stacking a second one.
 */
package com.lansanex.yiboapp.ui.vipcenter.minerecommend

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.ui.TitleActivity

/**
 * "我的推荐": the agent's promotion link and rebates.
 */
class TabMineRecommendActivity : TitleActivity() {
    override fun screenTitle() = "我的推荐"

    // A fixed id, so that a fragment restored after the screen is recreated finds its container.
    override fun content(): View = FrameLayout(this).apply { id = R.id.container }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // The container is taken as the view at index 1 of the title bar's parent, which
            // relies on content() being placed there.
            val container = (topView.parent as ViewGroup).getChildAt(1)
            supportFragmentManager.beginTransaction().add(container.id, RecommendInfoFragment()).commit()
        }
    }
}
