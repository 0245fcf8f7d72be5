/*
 * Supplies a ViewPager2 with one GameLobbyListFragment per category pair, with pager positions
 * matching dataSet indices. Every page receives the same PullExtendLayout.
 */
package com.lansanex.yiboapp.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.enummodle.GameCategory
import com.lansanex.yiboapp.view.pullextend.PullExtendLayout

/** 彩票二级标签页：每页一个按分类筛选的游戏列表 */
class GameLobbySecondTabAdapter(
    private val dataSet: List<Pair<GameCategory, List<LotteryData>>>,
    private val pullExtendLayout: PullExtendLayout,
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = dataSet.size

    override fun createFragment(position: Int) = GameLobbyListFragment(dataSet[position], pullExtendLayout)
}
