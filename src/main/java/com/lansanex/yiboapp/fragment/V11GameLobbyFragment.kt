/*
 * Game lobby fragment that fills one grid adapter from category data handed over by the base
 * class. afterGameCategoryDataReady stores the map, builds the top category tabs and the lottery
 * sub-tab row, and shows sport games first. Picking a lottery category fills the second row from
 * that category's entries, whose tab tags carry the game lists; other categories load their list
 * straight into the grid. lastGameList remembers what bottom tab 1 last showed so
 * onSelectBottomTab can restore it, and onGameEvent routes a tapped game to betting, a web page, a
 * game list, a sport screen or a transfer dialog.
 */
package com.lansanex.yiboapp.fragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.V11LobbyGameAdapter
import com.lansanex.yiboapp.custom.CustomChessDialog
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.V11FragmentGameLobbyBinding
import com.lansanex.yiboapp.databinding.V11ViewGameLobbyLotteryCategoryTabBinding
import com.lansanex.yiboapp.enummodle.GameCategory
import com.lansanex.yiboapp.extensions.isOff
import com.lansanex.yiboapp.interfaces.V11GameEventDelegate
import com.lansanex.yiboapp.ui.BaseLobbyFragment
import com.lansanex.yiboapp.ui.GameListActivity
import com.lansanex.yiboapp.ui.NewSportActivity
import com.lansanex.yiboapp.ui.V11GameLobbyTabView
import com.lansanex.yiboapp.ui.WebViewActivity
import com.lansanex.yiboapp.utils.StartActivityUtil

class V11GameLobbyFragment : BaseLobbyFragment<V11FragmentGameLobbyBinding>() {

    /**
     * Built lazily, so requireContext runs only when initView first reads it.
     */
    private val gameAdapter by lazy { initGameAdapter() }
    /**
     * Replaced whole by afterGameCategoryDataReady; its insertion order decides the order of the
     * top tabs.
     */
    private var gameDataMap = linkedMapOf<GameCategory, List<LotteryData>>()
    /**
     * Category of the selected top tab; onSelectBottomTab checks it to decide whether the lottery
     * row shows.
     */
    private var lastSelectedGameTab = GameCategory.LOTTERY
    /**
     * Games last shown under bottom tab 1; empty until a category or lottery sub-tab fills it.
     */
    private var lastGameList = emptyList<LotteryData>()

    override fun setContentViewRes(): Int = R.layout.v11_fragment_game_lobby

    override fun initView() {
        super.initView()
        binding.gemaRecyclerView.adapter = gameAdapter
        // Six spans per row: view type 2 takes 3 spans (two items per row), any other type takes 2
        // (three items per row).
        binding.gemaRecyclerView.layoutManager = GridLayoutManager(requireContext(), 6).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    when (gameAdapter.getItemViewType(position)) {
                        2 -> 3
                        else -> 2
                    }
            }
        }
    }

    override fun onLoginStateChange() {
        binding.v11HeaderView.updateLoginState(yiboPreference.isLogin)
    }

    override val funPlayContainer: ViewGroup get() = binding.v11HeaderView.getFunPlayContainer()

    override fun afterGameCategoryDataReady(gameTabDataMap: LinkedHashMap<GameCategory, List<LotteryData>>) {
        gameDataMap = gameTabDataMap
        initGameCategoryTabLayout()
        initLotteryCategoryTabLayout()

        // Sport games fill the grid first, matching bottom tab 0; a map without SPORT leaves the
        // adapter as it was.
        gameDataMap[GameCategory.SPORT]?.also {
            gameAdapter.setDataList(it)
        }
    }

    private fun initGameCategoryTabLayout() {
        binding.gameTabLayout.removeAllTabs()

        // Excluded categories get no top tab; the rest keep map order, so index 0 is the first
        // remaining category.
        gameDataMap.filterKeys {
            it !in listOf(
                GameCategory.RED_PACKET,
                GameCategory.HOT,
                GameCategory.UNKNOWN,
                GameCategory.SPORT
            )
        }.keys.forEachIndexed { index, category ->
            val tabItemView = V11GameLobbyTabView(requireContext()).also {
                it.initTab(category)
                // The listener is attached only after this loop, so the first tab's selected look,
                // lastSelectedGameTab and the lottery row are set here rather than by
                // onTabSelected.
                it.setViewSelected(index == 0)
            }
            val tab: TabLayout.Tab = binding.gameTabLayout.newTab().setCustomView(tabItemView)
            binding.gameTabLayout.addTab(tab)
            if (index == 0) {
                lastSelectedGameTab = category
                if (lastSelectedGameTab in listOf(GameCategory.LOTTERY, GameCategory.LOTTERY_OFFICIAL)) {
                    updateLotteryTabLayout(tabItemView)
                }
            }
        }

        binding.gameTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? V11GameLobbyTabView)?.let {
                    lastSelectedGameTab = it.category
                    it.setViewSelected(true)

                    // Lottery categories show the second row and let its tabs pick the games;
                    // other categories hide it and show their whole list.
                    val lotteryType =
                        it.category in listOf(
                            GameCategory.LOTTERY,
                            GameCategory.LOTTERY_OFFICIAL
                        )
                    binding.lotteryTabLayout.visibility =
                        if (!lotteryType) View.GONE else View.VISIBLE
                    if (lotteryType) {
                        updateLotteryTabLayout(it)
                    } else {
                        // A category missing from the map gives an empty grid.
                        lastGameList = gameDataMap[it.category] ?: emptyList()
                        gameAdapter.setDataList(lastGameList)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? V11GameLobbyTabView)?.setViewSelected(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun updateLotteryTabLayout(customView: V11GameLobbyTabView) {
        binding.lotteryTabLayout.removeAllTabs()

        // Entries with a null lotVersion count as version 1. For example, entries with versions 1,
        // 2 and null give LOTTERY_OFFICIAL tabs for the 1 and null entries, while LOTTERY gets
        // only the version 2 entry.
        val gameList = gameDataMap[customView.category]
        gameList?.also { list ->
            // Official lotteries are grouped under version 1, the others under version 2
            list.groupBy {
                it.lotVersion ?: 1
            }[if (customView.category == GameCategory.LOTTERY_OFFICIAL) 1 else 2]?.forEachIndexed { i, d ->
                val tab: TabLayout.Tab = binding.lotteryTabLayout.newTab()
                val tabItemView = V11ViewGameLobbyLotteryCategoryTabBinding.inflate(layoutInflater)
                    .also {
                        it.name.text = d.name
                    }
                tab.customView = tabItemView.root
                // The tag carries the entry's sub-list, so the lottery row listener can hand it to
                // the adapter without another lookup.
                tab.customView?.tag = d.subData
                binding.lotteryTabLayout.addTab(tab)
                // The first sub-tab's list becomes lastGameList, so returning to bottom tab 1
                // shows it even before any sub-tab selection event.
                if (i == 0) lastGameList = d.subData
            }
        }
    }

    private fun initLotteryCategoryTabLayout() {
        binding.lotteryTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView?.tag as? List<LotteryData>)?.also {
                    gameAdapter.setDataList(it)
                    lastGameList = it
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }


    private fun initGameAdapter() = V11LobbyGameAdapter(
        requireContext(),
        object : V11GameEventDelegate {
            override fun onGameEvent(
                gameCode: String,
                gameModule: Int,
                gameName: String,
                data: LotteryData,
            ) {
                // A logged-out tap goes to the login flow and starts nothing.
                if (!YiboPreference.instance(requireContext()).isLogin) {
                    UsualMethod.loginWhenSessionInvalid(requireContext())
                    return
                }

                val autoExchange = sysConfig.third_auto_exchange
                // Module code 3 opens betting directly, ahead of the isListGame check.
                if (data.moduleCode == 3) {
                    StartActivityUtil.startTouzhuActivity(requireContext(), data)
                } else {
                    // isListGame 0 launches a single game, 1 a game list and 2 a sport screen; any
                    // other value does nothing.
                    when (data.isListGame) {
                        0 -> {
                            // Module 5 opens the forward URL in a web view after syncing cookies
                            // for it, and never shows the transfer dialog.
                            if (data.moduleCode == 5) {
                                UsualMethod.syncCookie(requireContext(), Urls.BASE_URL + data.forwardUrl)
                                WebViewActivity.createIntent(requireContext(), "", Urls.BASE_URL + data.forwardUrl, "", data.czCode)
                                return
                            }

                            // With auto exchange off and isPopFrame set, the transfer dialog is
                            // shown instead of launching the game.
                            if (autoExchange.isOff() && data.isPopFrame) {
                                balanceTransferDialog(data)
                            } else {
                                UsualMethod.forwardGame(requireContext(), "", data.name, data.forwardUrl)
                            }
                        }
                        1 -> {
                            if (autoExchange.isOff() && data.isPopFrame) {
                                balanceTransferDialog(data)
                            } else {
                                GameListActivity.createIntent(requireContext(), data.name, data.czCode)
                            }
                        }
                        2 -> {
                            NewSportActivity.createIntent(requireContext(), data.name, data.czCode)
                        }
                    }
                }
            }
        }
    )

    private fun balanceTransferDialog(data: LotteryData) {
        // The dialog cannot be dismissed by touching outside it.
        CustomChessDialog(requireContext(), data)
            .setOutsideTouchedCanceled(false)
            .initDialog()
            .show()
    }

    override fun refreshThemeColor() {
        binding.v11HeaderView.updateLoginState(yiboPreference.isLogin)
        funPlayView?.refreshThemeColor()
    }

    /**
     * Bottom tab 0 shows sport games with both tab rows hidden; tab 1 shows the category row,
     * shows the lottery row only for lottery categories, and restores lastGameList.
     */
    fun onSelectBottomTab(index: Int = 0) {
        binding.gameTabLayout.visibility = if (index == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.lotteryTabLayout.visibility =
            if (index == 1 && lastSelectedGameTab in listOf(GameCategory.LOTTERY, GameCategory.LOTTERY_OFFICIAL)) {
                View.VISIBLE
            } else View.GONE
        when(index) {
            0 -> {
                gameDataMap[GameCategory.SPORT]?.also {
                    gameAdapter.setDataList(it)
                }
            }
            1 -> {
                // Nothing has been shown on tab 1 yet; the selected category's games are loaded
                // directly.
                if (lastGameList.isEmpty()) {
                    (binding.gameTabLayout.getTabAt(binding.gameTabLayout.selectedTabPosition)?.customView as? V11GameLobbyTabView)?.let {
                        // For a lottery category lastGameList stays empty here, so the grid is
                        // emptied.
                        if (it.category !in listOf(GameCategory.LOTTERY, GameCategory.LOTTERY_OFFICIAL)) {
                            lastGameList = gameDataMap[it.category] ?: emptyList()
                        }
                    }
                    gameAdapter.setDataList(lastGameList)
                } else {
                    gameAdapter.setDataList(lastGameList)
                }
            }
        }
    }
}
