/*
 * Builds the game lobby screen: a header driven by an outside delegate, a horizontal strip of
 * saved usual games, a category tab bar paired with a ViewPager2, and an optional forum block.
 * When the base class hands over category data, afterGameCategoryDataReady makes one pager page
 * per map entry, and TabLayoutMediator draws each tab from the same map order. onResume refreshes
 * the usual game strip, may show the lobby notice dialog and, when the forum switch is on, shows
 * the forum block and fetches articles in lifecycleScope. bindHeaderEventDelegate has to run
 * before initView, because the delegate is handed to the header only there.
 */
package com.lansanex.yiboapp.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.FragmentGameLobbyBinding
import com.lansanex.yiboapp.databinding.ItemGameLobbyCategoryTabBinding
import com.lansanex.yiboapp.entify.ForumArticleInfo
import com.lansanex.yiboapp.entify.SavedGameData
import com.lansanex.yiboapp.enummodle.GameCategory
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.extensions.isV1V2
import com.lansanex.yiboapp.extensions.onScroll
import com.lansanex.yiboapp.extensions.startForumCommunityLobbyActivity
import com.lansanex.yiboapp.forum.ForumLatestArticlesAdapter
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.helper.ThemeHelper.tintThemeColor
import com.lansanex.yiboapp.network.requestApiWithWrapper
import com.lansanex.yiboapp.utils.DialogUtil
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.view.LobbyHeaderView.LobbyHeaderDelegate
import com.lansanex.yiboapp.view.dialog.notice.NoticeDialog
import com.lansanex.yiboapp.view.pullextend.UsualGameAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class GameLobbyFragment : BaseLobbyFragment<FragmentGameLobbyBinding>() {

    /**
     * Null until bindHeaderEventDelegate sets it; a value assigned after initView never reaches
     * the header.
     */
    private var lobbyHeaderDelegate: LobbyHeaderDelegate? = null

    override fun setContentViewRes(): Int = R.layout.fragment_game_lobby

    /**
     * Set in initView and read by refreshUsualGameData, so initView must run before onResume
     * refreshes the strip.
     */
    private lateinit var usualGameAdapter: UsualGameAdapter

    override fun initView() {
        super.initView()

        // Read once when the view is set up; the offset listener below keeps this captured value,
        // so a change to the setting is only seen after the view is rebuilt.
        val isOpenAddUsualGame = Mytools.isShowAddUsualGame(requireContext())
        binding.apply {
            lobbyHeaderView.bindDelegate(lobbyHeaderDelegate)
            lobbyHeaderView.bindMoreArrowDelegate { scrollView, arrowView ->
                scrollView.initMoreArrow(arrowView)
            }
            // An offset of 0 means the app bar is fully expanded; any negative offset, from
            // scrolling up, turns pull refresh off. Refresh also needs isOffLottery false and the
            // usual game setting on.
            appbarLayout.addOnOffsetChangedListener { _, verticalOffset ->
                // 当向上滑动时，禁用刷新操作，向下滚动时，启用刷新操作
                root.setPullRefreshEnabled(verticalOffset == 0 && !isOffLottery && isOpenAddUsualGame)
            }

            usualGameHeader.apply {
                recyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                usualGameAdapter = UsualGameAdapter(requireContext()).also {
                    recyclerView.adapter = it
                }
            }
        }
    }

    override val funPlayContainer: ViewGroup get() = binding.lobbyHeaderView.funPlayContainer

    override fun afterGameCategoryDataReady(gameTabDataMap: LinkedHashMap<GameCategory, List<LotteryData>>) {
        binding.categoryPager.apply {
            adapter = GameLobbyPagerAdapter(gameTabDataMap, this@GameLobbyFragment)
            // Keeps up to ten pages on each side alive, so switching categories does not rebuild
            // their fragments.
            offscreenPageLimit = 10

        }

        binding.categoryTab.apply {
            // For example, 7 categories exceed the threshold of 6 and get MODE_AUTO; 6 or fewer
            // get MODE_FIXED.
            tabMode =
                if (gameTabDataMap.toList().size > CATEGORY_TAB_MODE_THRESHOLD) TabLayout.MODE_AUTO else TabLayout.MODE_FIXED
            // With one category or none the tab bar is hidden, while the pager still shows its
            // page.
            visibility =
                if (gameTabDataMap.toList().size <= 1) View.GONE else View.VISIBLE
        }

        TabLayoutMediator(binding.categoryTab, binding.categoryPager) { tab, position ->
            val title = gameTabDataMap.toList()[position].first
            tab.view.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_ripple_btn)
            tab.customView = ItemGameLobbyCategoryTabBinding.inflate(layoutInflater).apply {
                gameLobbyCategoryTabIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), title.iconRes
                    )
                )
                // With the optimize switch on, both lottery categories share one label. Sport uses
                // the custom name when one is set, and every other category uses its own title.
                gameLobbyCategoryTabTitle.text =
                    if (sysConfig.switch_optimize_mainpage_tabs.isOn && listOf(
                            GameCategory.LOTTERY, GameCategory.LOTTERY_OFFICIAL
                        ).contains(
                            title
                        )
                    ) "彩票" else if (title == GameCategory.SPORT && sysConfig.tiyu_name_custom.isNotEmpty()) sysConfig.tiyu_name_custom else title.title
            }.root
        }.attach()
        ThemeHelper.applyTabTheme(binding.categoryTab)

        // TabLayout extends HorizontalScrollView, so the same arrow logic serves both the header
        // strip and the tab bar.
        binding.categoryTab.initMoreArrow(binding.categoryTabMoreArrow)
    }

    /**
     * The arrow shows while content reaches past the right edge. For example, with child right
     * 1200 and width 1000, at scrollX 0 1200 > 1000 shows it, and at scrollX 200 1200 > 1200 is
     * false, so it hides. The layout listener sets the state before any scroll.
     */
    internal fun HorizontalScrollView.initMoreArrow(moreArrowView: ImageView) {
        moreArrowView.tintThemeColor()
        // The scroll view's content child, whose right edge is compared against the visible width.
        val childView = getChildAt(0)
        // 监听布局改变
        childView.viewTreeObserver.addOnGlobalLayoutListener(
            MoreArrowLayoutListener(
                moreArrowView, childView, this
            )
        )
        // 对 HorizontalScrollView 设置监听
        onScroll { scrollX, _ ->
            moreArrowView.visibility = if (childView.right > this.width + scrollX) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun bindHeaderEventDelegate(delegate: LobbyHeaderDelegate) {
        lobbyHeaderDelegate = delegate
    }

    override fun onResume() {
        super.onResume()

        // on page resume refresh show usual game
        refreshUsualGameData()

        // onResume also runs while the fragment is hidden behind another tab, so the notice dialog
        // is skipped then; onHiddenChanged shows it when the lobby becomes visible.
        if (!isHidden) {
            DialogUtil.showNoticeDialog(requireContext(), NoticeDialog.ShowPage.LOBBY)
        }
        // onoff_forum 开关控制论坛模块
        if (sysConfig.onoff_forum.isOn) {
            // Runs on every resume, so the articles are fetched again and the click listener is
            // set again each time.
            initForum()
        }
    }

    private fun initForum() {
        binding.apply {
            forumLayout.visibility = View.VISIBLE
            forumTitleDivider.tintThemeColor()
            forumTitle.tintThemeColor()
            forumMoreLayout.setOnClickListener {
                requireActivity().startForumCommunityLobbyActivity()
            }
            fetchAllForumArticle()

        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            DialogUtil.showNoticeDialog(requireContext(), NoticeDialog.ShowPage.LOBBY)
        }
        (requireActivity() as? MainActivity)?.setFloatRedPacketVisible(hidden)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // 清除所有Disposable
        disposable.clear()

        // Unregisters only when this fragment is registered with EventBus.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    private fun fetchAllForumArticle() {
        lifecycleScope.launch {
            // Only a successful response fills the list; on failure the forum list stays as it
            // was.
            requestApiWithWrapper { it.fetchAllForumArticleList() }.ifSuccess {
                initForumArticleRecyclerView(it.content)
            }
        }
    }

    internal fun initForumArticleRecyclerView(articleList: List<ForumArticleInfo>) {
        // An empty list hides the recycler. Otherwise at most the first three articles are shown,
        // and a tap opens the forum lobby on that article.
        if (articleList.isEmpty()) {
            binding.forumLatestArticlesRecycleView.visibility = View.GONE
        } else {
            binding.forumLatestArticlesRecycleView.adapter =
                ForumLatestArticlesAdapter(articleList.take(3)) { articleInfo ->
                    requireActivity().startForumCommunityLobbyActivity(articleInfo)
                }
        }
    }

    private fun refreshUsualGameData() {
        usualGameAdapter.apply {
            // Clearing and then re-adding makes the strip match the stored list. Stored games are
            // sorted by their natural order, and a blank SavedGameData always goes last.
            removeAll()
            addAll(UsualMethod.getUsualGame(requireContext()).sorted())
            add(SavedGameData())
        }
        // Scrolls back to the start so the refreshed list is shown from its first item.
        binding.usualGameHeader.recyclerView.smoothScrollToPosition(0)
    }

    fun updateOnlineCount(content: String) {
        binding.onlineCountText.visibility = View.VISIBLE
        // Label is built from content exactly as passed in.
        binding.onlineCountText.text = "在线人数:" + content + "人"
    }

    override fun refreshThemeColor() {
        binding.apply {
            lobbyHeaderView.refreshThemeColor()
            // funPlayView may be null, so it is refreshed only when present.
            funPlayView?.refreshThemeColor()
            categoryTabMoreArrow.tintThemeColor()
            ThemeHelper.applyTabTheme(categoryTab)
            forumTitleDivider.tintThemeColor()
            forumTitle.tintThemeColor()
        }
    }

    override fun onLoginStateChange() {
        binding.lobbyHeaderView.updateVisible()
    }


    /** 游戏大厅游戏类型列表单页 */
    inner class GameLobbyPagerAdapter(
        private val gameDataMap: LinkedHashMap<GameCategory, List<LotteryData>>,
        fragment: GameLobbyFragment
    ) : FragmentStateAdapter(fragment) {
        /**
         * One page per category entry.
         */
        override fun getItemCount() = gameDataMap.size

        /**
         * The second-tab fragment is used only when the optimize switch is on, the lottery version
         * is V1V2 and the category is one of the two lottery types. In every other case a list
         * fragment is used, and both get the pair and binding.root.
         */
        override fun createFragment(position: Int) =
            gameDataMap.toList()[position].let { pair ->
                if (sysConfig.switch_optimize_mainpage_tabs.isOn) {
                    if (sysConfig.lottery_version.isV1V2 && listOf(
                            GameCategory.LOTTERY, GameCategory.LOTTERY_OFFICIAL
                        ).contains(pair.first)
                    ) GameLobbySecondTabFragment(
                        pair,
                        binding.root
                    )
                    else GameLobbyListFragment(pair, binding.root)
                } else GameLobbyListFragment(pair, binding.root)
            }
    }

    /** 更多导航箭头
     *
     * 处理箭头显示长度问题
     * */
    private class MoreArrowLayoutListener(
        private val moreArrowView: ImageView, private val childView: View,
        private val horizontalScrollView: HorizontalScrollView
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Initial check at scroll position 0: the arrow shows if the content's right edge
            // passes the scroll view's width.
            moreArrowView.visibility = if (childView.right > horizontalScrollView.width) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // 取消设置，避免多次调用
            childView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    companion object {
        /** 大于 6 个 Tab 时，采用 [TabLayout.MODE_AUTO] 模式 */
        const val CATEGORY_TAB_MODE_THRESHOLD = 6
    }

}
