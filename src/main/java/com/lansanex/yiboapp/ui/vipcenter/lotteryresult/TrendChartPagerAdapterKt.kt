/*
 * Feeds a ViewPager2 with fragments built from two values the caller sets. typeBean must be
 * assigned before the first page is created. Each new resultBean makes the pager recount and
 * rebuild its pages.
 */
package com.lansanex.yiboapp.ui.vipcenter.lotteryresult

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lansanex.yiboapp.modle.vipcenter.LotteryResultBean
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean

/**
 * The trend chart pages: the open results first, then one chart per number position (codeRank entry).
 */
class TrendChartPagerAdapterKt(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    lateinit var typeBean: LotteryTypeBean

    var resultBean: LotteryResultBean? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * With no result yet, only the open results page exists. For example, five codeRank entries
     * give six pages.
     */
    override fun getItemCount(): Int = 1 + (resultBean?.codeRank?.size ?: 0)

    /**
     * Chart pages need resultBean, and the count only goes above one once it is set. Position 1
     * maps to codeRank index 0.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) LotteryOpenResultFragmentKt.newInstance(0, typeBean)
        else ChartFragmentKt.newInstance(resultBean!!, position - 1, 0)
}
