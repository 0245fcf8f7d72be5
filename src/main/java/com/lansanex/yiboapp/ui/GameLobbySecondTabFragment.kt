/*
 * Shows a pager with two lottery tabs, one official and one normal, and gives both tabs the same
 * lottery list. onViewCreated builds two category/list pairs and orders them so the fragment's own
 * category comes first. It hands the pairs to GameLobbySecondTabAdapter and names each tab through
 * TabLayoutMediator. The tab theme is applied once when the view is created and again on every
 * AppThemeChangedEvent while the fragment is registered between onCreate and onDestroy.
 */
package com.lansanex.yiboapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayoutMediator
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.databinding.FragmentGameLobbySecondTabBinding
import com.lansanex.yiboapp.enummodle.GameCategory
import com.lansanex.yiboapp.eventbus.AppThemeChangedEvent
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.view.pullextend.PullExtendLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** The category and its lotteries are kept in the arguments, so a page that the system recreates shows them again. */
class GameLobbySecondTabFragment(
    categoryToAllLotteryList: Pair<GameCategory, List<LotteryData>> = GameCategory.UNKNOWN to emptyList(),
    private val pullExtendLayout: PullExtendLayout? = null,
) : Fragment() {
    init {
        arguments = bundleOf("category" to categoryToAllLotteryList.first, "lotteries" to ArrayList(categoryToAllLotteryList.second))
    }

    /**
     * The pair is rebuilt from the arguments on each read and throws if "category" or "lotteries"
     * is missing.
     */
    private val categoryToAllLotteryList get() = requireArguments().run {
        getSerializable("category") as GameCategory to getParcelableArrayList<LotteryData>("lotteries")!!
    }
    private lateinit var binding: FragmentGameLobbySecondTabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameLobbySecondTabBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both pairs carry the same list; only the category differs.
        val pairs: List<Pair<GameCategory, List<LotteryData>>> = listOf(
            GameCategory.LOTTERY_OFFICIAL to categoryToAllLotteryList.second,
            GameCategory.LOTTERY to categoryToAllLotteryList.second,
        )

        // 官方彩票分类时官方标签在最左边，否则彩票标签在最左边
        val originPair = if (categoryToAllLotteryList.first == GameCategory.LOTTERY_OFFICIAL) {
            // Only LOTTERY_OFFICIAL keeps this order, so the default UNKNOWN also puts LOTTERY
            // first.
            pairs
        } else {
            pairs.reversed()
        }

        binding.secondTabPager.adapter = GameLobbySecondTabAdapter(
            dataSet = originPair,
            pullExtendLayout = this@GameLobbySecondTabFragment.pullExtendLayout ?: PullExtendLayout(requireContext()),
            fragment = this,
        )

        TabLayoutMediator(binding.secondTab, binding.secondTabPager) { tab, position ->
            tab.view.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_ripple_btn)
            // The position indexes originPair, so the pager adapter must show exactly these two
            // pages.
            tab.setText(originPair[position].first.title)

        }.attach()

        // Applied after attach, so that the tabs created by the mediator exist.
        ThemeHelper.applyTabTheme(binding.secondTab)
    }

    @Subscribe
    fun onEvent(event: AppThemeChangedEvent) {
        ThemeHelper.applyTabTheme(binding.secondTab)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
