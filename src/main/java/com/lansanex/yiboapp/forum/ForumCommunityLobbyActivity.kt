/*
 * Loads the forum groups from the API and shows the first one as the current group. Hosts one
 * ForumArticlePagingFragment per ForumArticleType in a ViewPager2, with matching custom tabs.
 * Choosing a group from the drop-down grid sends it to every attached paging fragment and returns
 * the pager to the first tab. switchSelectLotteryGroupView opens and closes that grid by fading a
 * mask and sliding the grid. The post button does nothing until a group has loaded.
 */
package com.lansanex.yiboapp.forum

import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.base.BaseActivityKt
import com.lansanex.yiboapp.adapter.ForumLotteryGroupAdapter
import com.lansanex.yiboapp.databinding.ActivityForumCommunityLobbyBinding
import com.lansanex.yiboapp.databinding.ItemForumTypeTabBinding
import com.lansanex.yiboapp.entify.ForumArticleInfo
import com.lansanex.yiboapp.entify.ForumGroupResponse
import com.lansanex.yiboapp.enums.ForumArticleType
import com.lansanex.yiboapp.extensions.showToast
import com.lansanex.yiboapp.extensions.startForumPostNewArticleActivity
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.network.ApiService
import com.lansanex.yiboapp.network.requestApiWithWrapper
import kotlinx.coroutines.launch

class ForumCommunityLobbyActivity : BaseActivityKt() {
    private lateinit var binding: ActivityForumCommunityLobbyBinding

    /**
     * fetchForumGroupList appends to this list and never clears it; the same list is then handed
     * to the grid adapter.
     */
    val forumGroupList: ArrayList<ForumGroupResponse> = arrayListOf()
    /**
     * Stays null until a fetch returns a non-empty list, so clicks on the post button are ignored
     * until then.
     */
    private var currentLotteryGroup: ForumGroupResponse? = null
    /**
     * Read from the launching intent and passed only to the fragment on the first page.
     */
    var specifyArticleInfo: ForumArticleInfo? = null

    /**
     * This is 30% of the app screen height, so 2000 px gives 600. It sets the grid's fixed height
     * and the start offset for the slide-in.
     */
    private val forumGroupRecycleViewHeight = (ScreenUtils.getAppScreenHeight() * 0.3).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On TIRAMISU and above the typed lookup is used. Older versions use the untyped call with
        // a safe cast, so an extra of another type yields null.
        specifyArticleInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("specifyArticleInfo", ForumArticleInfo::class.java)
            } else {
                @Suppress("DEPRECATION") (intent.getParcelableExtra<Parcelable>("specifyArticleInfo") as? ForumArticleInfo)
            }

        binding = ActivityForumCommunityLobbyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The views must be set up before the fetch, because its success path writes the label and
        // the grid adapter.
        initView()

        fetchForumGroupList()
    }

    private fun initView() {
        binding.titleText.setBackgroundColor(ThemeHelper.getThemeColor())
        binding.imageBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.postNewArticleBtn.backgroundTintList = ThemeHelper.getThemeColorTintList()

        // While the panel is open, this layout fills the backdrop, so tapping outside the grid
        // also closes it.
        binding.selectForumLotteryGroupLayout.setOnClickListener {
            switchSelectLotteryGroupView()
        }

        binding.selectForumGroupBtn.setOnClickListener {
            switchSelectLotteryGroupView()
        }

        binding.selectForumLotteryGroupRecycleView.layoutParams.height =
            forumGroupRecycleViewHeight

        binding.postNewArticleBtn.setOnClickListener {
            currentLotteryGroup?.let {
                startForumPostNewArticleActivity(it)
            }
        }

        binding.viewPager.adapter = object :
            FragmentStateAdapter(this@ForumCommunityLobbyActivity) {
            override fun getItemCount(): Int = ForumArticleType.entries.size

            // position indexes ForumArticleType.entries, so pages and tabs stay in the same enum
            // order.
            override fun createFragment(position: Int): Fragment {
                return ForumArticlePagingFragment.newInstance(
                    ForumArticleType.entries[position].type,
                    if (position == 0) specifyArticleInfo else null
                )
            }
        }
        // 设置ViewPager2的预加载页面数量
        binding.viewPager.offscreenPageLimit = 10

        ThemeHelper.applyTabTheme(binding.tabType)
        TabLayoutMediator(binding.tabType, binding.viewPager) { tab, position ->
            val tabBinding = ItemForumTypeTabBinding.inflate(LayoutInflater.from(this@ForumCommunityLobbyActivity))
            tabBinding.textTabName.text = ForumArticleType.entries[position].title
            // The first matching state wins: a selected tab uses the theme colour, and the empty
            // state set matches every other tab, which falls back to gray.
            tabBinding.textTabName.setTextColor(ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                ),
                intArrayOf(
                    ThemeHelper.getThemeColor(),
                    ContextCompat.getColor(this@ForumCommunityLobbyActivity, R.color.color_gray_500)
                )
            ))

            tab.customView = tabBinding.root

            // Applied after the custom view is set, so each tab gets a ripple background.
            tab.view.background =
                ContextCompat.getDrawable(this@ForumCommunityLobbyActivity, R.drawable.bg_ripple_btn)
        }.attach()
    }

    private fun fetchForumGroupList() {
        lifecycleScope.launch {
            // An error shows a toast with the message taken from the second element of the error
            // pair.
            requestApiWithWrapper(showLoading = false, apiCall = { apiService: ApiService ->
                apiService.fetchForumGroupList()
            }).ifSuccess { wrapper ->
                val list = wrapper.content
                // An empty list stops here, so no group is chosen and the grid is never built.
                if (list.isEmpty()) {
                    showToast("无法取得社区信息")
                    return@ifSuccess
                }
                forumGroupList.addAll(list)

                // The label and fragments are updated first, and then the grid is built with this
                // group preselected.
                val defaultLotteryGroup = list.first()
                onLotteryGroupChanged(defaultLotteryGroup)

                initForumLotteryGroupRecyclerView(defaultLotteryGroup, forumGroupList)
            }.ifError {
                showToast("无法取得社区信息，${it.second.message}")
            }
        }
    }

    fun onLotteryGroupChanged(forumGroup: ForumGroupResponse) {
        currentLotteryGroup = forumGroup
        binding.lotteryGroupName.text = forumGroup.groupTitle

        // Only fragments already attached to the activity's fragment manager receive the new
        // group.
        supportFragmentManager.fragments.forEach { fragment ->
            run {
                if (fragment is ForumArticlePagingFragment) {
                    fragment.updateLotteryGroup(forumGroup)
                }
            }
        }

        // 重置ViewPager2到第一页
        binding.viewPager.currentItem = 0
    }

    fun initForumLotteryGroupRecyclerView(
        defaultGroup: ForumGroupResponse,
        lotteryGroupList: List<ForumGroupResponse>
    ) {
        // With one fetch, the list begins with defaultGroup, so this is 0. If the group were
        // absent, indexOf would return -1.
        val currentPosition = lotteryGroupList.indexOf(defaultGroup)

        with(binding.selectForumLotteryGroupRecycleView) {
            // The grid has four columns.
            layoutManager = GridLayoutManager(this@ForumCommunityLobbyActivity, 4)
            adapter = ForumLotteryGroupAdapter(
                lotteryGroupList,
                currentPosition
            ) { forumLotteryGroupResponse ->
                onLotteryGroupChanged(forumLotteryGroupResponse)
                // A group is picked only while the panel is open, so this toggle closes it.
                switchSelectLotteryGroupView()
            }
        }
    }

    private fun switchSelectLotteryGroupView() {
        // The open or closed state is read before any change, and every step below branches on it.
        val isLotteryGroupOpen =
            binding.selectForumLotteryGroupLayout.visibility == View.VISIBLE
        // 设置箭头旋转
        binding.selectForumGroupImg.rotation = if (isLotteryGroupOpen) 0f else 180f
        // The layout is shown at once so the closing animation stays visible. The end action hides
        // it again, but only when closing.
        binding.selectForumLotteryGroupLayout.visibility = View.VISIBLE
        // 遮罩层淡入淡出动画
        binding.selectForumLotteryGroupMask.animate()
            .alpha(if (isLotteryGroupOpen) 0f else 0.8f)
            .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            .withEndAction {
                if (isLotteryGroupOpen) {
                    binding.selectForumLotteryGroupLayout.visibility = View.GONE
                }
            }
            .start()

        // When opening, the grid first jumps above by its fixed height and then slides to 0, for
        // example from -600 to 0. When closing, it slides up by its measured height.
        if (!isLotteryGroupOpen) {
            binding.selectForumLotteryGroupRecycleView.translationY =
                -forumGroupRecycleViewHeight.toFloat()
        }
        binding.selectForumLotteryGroupRecycleView.animate()
            .translationY(if (isLotteryGroupOpen) -binding.selectForumLotteryGroupRecycleView.height.toFloat() else 0f)
            .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            .start()
    }
}
