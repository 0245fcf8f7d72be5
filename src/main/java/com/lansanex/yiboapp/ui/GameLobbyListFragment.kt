/*
 * Shows the entries of one game category in a RecyclerView and routes taps on them. onViewCreated
 * reads the server config into sysConfig and uses it to pick the layout manager and the adapter.
 * It builds either a flat adapter or a grouped adapter and passes this fragment to it as the
 * GameLobbyItemDelegation. Both applyItemView and onItemClick first look up the current version of
 * the tapped or drawn entry through UsualMethod.findHotGameOriginData, and both read sysConfig, so
 * they depend on onViewCreated having run. EventBus registration spans onCreate to onDestroy and
 * lets theme changes repaint the grouped adapter.
 */
package com.lansanex.yiboapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.example.anuo.immodule.utils.SysConfig
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.GameLobbyItemStyle
import com.lansanex.yiboapp.adapter.GameLobbyListAdapter
import com.lansanex.yiboapp.adapter.GameLobbyListGroupAdapter
import com.lansanex.yiboapp.custom.CustomChessDialog
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.FragmentGameLobbyListBinding
import com.lansanex.yiboapp.databinding.ItemGameLobbyGridBinding
import com.lansanex.yiboapp.databinding.ItemGameLobbyGridSubBinding
import com.lansanex.yiboapp.databinding.ItemGameLobbyListBinding
import com.lansanex.yiboapp.enummodle.GameCategory
import com.lansanex.yiboapp.eventbus.AppThemeChangedEvent
import com.lansanex.yiboapp.extensions.isDjTy
import com.lansanex.yiboapp.extensions.isOff
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.utils.StartActivityUtil
import com.lansanex.yiboapp.view.pullextend.PullExtendLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The category and its games are kept in the arguments, so a page that the system recreates through
 * the no-argument constructor shows them again; the pull-extend layout is held only as a constructor field.
 */
class GameLobbyListFragment(
    categoryToAllGameData: Pair<GameCategory, List<LotteryData>> = GameCategory.LOTTERY to emptyList(),
    private val pullExtendLayout: PullExtendLayout? = null,
) : Fragment(), GameLobbyItemDelegation {
    init {
        // The list is copied into a new ArrayList before it is stored, so later changes to the
        // caller's list do not change the stored list; the LotteryData elements themselves are
        // shared, not copied.
        arguments = bundleOf("category" to categoryToAllGameData.first, "games" to ArrayList(categoryToAllGameData.second))
    }

    /**
     * The pair is rebuilt from the arguments on every read. It throws if there are no arguments,
     * if "category" is not a GameCategory, or if "games" is missing.
     */
    private val categoryToAllGameData get() = requireArguments().run {
        getSerializable("category") as GameCategory to getParcelableArrayList<LotteryData>("games")!!
    }
    /**
     * Assigned in onViewCreated and then read by applyItemView and onItemClick, so neither may run
     * before the view exists.
     */
    lateinit var sysConfig: SysConfig
    /**
     * Replaced each time onCreateView inflates a new view; onEvent reaches the RecyclerView
     * through it.
     */
    lateinit var binding: FragmentGameLobbyListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, not with the view callbacks.
        EventBus.getDefault().register(this)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGameLobbyListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sysConfig = UsualMethod.getConfigFromJson(requireContext())

        // A null mainPageVersion counts as not DjTy.
        val isDjTy = sysConfig.mainPageVersion?.isDjTy() ?: false

        binding.gameLobbyListRecycleView.apply {
            setmPullExtendLayout(pullExtendLayout)
            setHasFixedSize(true)

            // Layout and adapter are chosen separately. Style "1" gives a linear list with the
            // grouped adapter, and "2" gives a 3-column grid with the flat adapter. DjTy gives a
            // linear list with dividers and the flat adapter in List style. Any other code, for
            // example null, gives a grid with the grouped adapter.
            val layoutManager = if (sysConfig.native_style_code == "1" || isDjTy) {
                if (isDjTy) {
                    addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
                }
                LinearLayoutManager(requireContext())
            } else {
                GridLayoutManager(requireContext(), 3)
            }
            setLayoutManager(layoutManager)

            // The flat list replaces each parent entry by its sub-games. For example, B(sortNo 7)
            // and A(5) with sub-games a1(3) and a2(9) become B, a2, a1, and the final sort gives
            // a2, B, a1. A parent whose subData is an empty list adds nothing.
            val adapter = if (sysConfig.native_style_code == "2" || isDjTy) {
                GameLobbyListAdapter(
                    itemDelegation = this@GameLobbyListFragment,
                    itemStyle = if (isDjTy) GameLobbyItemStyle.List else GameLobbyItemStyle.Grid,
                    dataList = filterCurrentCategoryGame().fold(mutableListOf<LotteryData>()) { mutableList, gameData ->
                        mutableList += gameData.subData ?: listOf(gameData)
                        mutableList
                    }.sortedByDescending { it.sortNo }
                )
            } else {
                // Rows of three, keeping a shorter last row: 7 entries give rows of 3, 3 and 1.
                // Parents keep their subData here instead of being expanded.
                GameLobbyListGroupAdapter(
                    listItemDelegation = this@GameLobbyListFragment,
                    allGameDataList = filterCurrentCategoryGame().windowed(3, 3, true)
                )
            }

            setAdapter(adapter)
        }
    }

    /**
     * 根据当前分类，筛选出正确的游戏列表
     * 1. 可根据 categoryMap 的游戏列表data
     * 2. 可针对返回的结果进行排序
     * **/
    private fun filterCurrentCategoryGame(): List<LotteryData> {
        val categoryMap = categoryToAllGameData

        // For the two lottery categories, entries are grouped by lotVersion, with null treated as
        // 1. LOTTERY keeps version 2 and LOTTERY_OFFICIAL keeps version 1. For versions [1, 2,
        // null], LOTTERY keeps only the version-2 entry, and LOTTERY_OFFICIAL keeps the version-1
        // and null entries.
        val filteredList: List<LotteryData> =
            if (categoryMap.first != GameCategory.LOTTERY_OFFICIAL && categoryMap.first != GameCategory.LOTTERY) {
                // 如果分类不是彩票，那么就不去做版本这个区分
                categoryMap.second
            } else {
                // 如果分类是彩票, 那么对游戏进行版本区分
                categoryMap.second.groupBy { it.lotVersion ?: 1 }[
                        if (categoryMap.first == GameCategory.LOTTERY) 2 else 1
                ] ?: categoryMap.second // 上面的 lotVersion 有可能没有对应的数据，如果没有就用原数组
            }

        filteredList.forEach {
            // 对有子游戏的游戏，重新排序，以便和单一主游戏视图有统一展示
            if (it.subData != null && it.subData!!.count() > 1) {
                // This sorts in place, so the shared LotteryData objects stay re-ordered across
                // later calls.
                it.subData!!.sortByDescending { subGame -> subGame.sortNo }
            }
        }

        // 对结果进行排序
        return filteredList.sortedByDescending { it.sortNo }
    }

    /**
     * 给 ItemView 进行画面设置
     * 1. 如果 subData为空，那么就没有依赖性，直接渲染即可
     * 2. 如果 subData 非空，那么根据企业设置，进行对图标或者是部分背景的渲染
     * **/
    override fun applyItemView(gameData: LotteryData, viewBinding: ViewBinding, isGroupItemView: Boolean) {
        // Any other binding type throws IllegalArgumentException, so a new item layout needs its
        // own branch here.
        val (nameTextView: TextView, gameImageImageView: ImageView, indicatorImageView: ImageView) = when (viewBinding) {
            is ItemGameLobbyGridBinding -> Triple(viewBinding.name, viewBinding.img, viewBinding.indictor)
            is ItemGameLobbyGridSubBinding -> Triple(viewBinding.name, viewBinding.img, viewBinding.indictor)
            is ItemGameLobbyListBinding -> Triple(viewBinding.name, viewBinding.img, viewBinding.indictor)
            else -> throw IllegalArgumentException()
        }

        val enableCircleHot = sysConfig.game_item_circle_little_badge_switch.isOn()
        val enableGameNameVisible = sysConfig.lottery_show_mode_switch.isOn() // 是否显示彩票名称
        // Everything below draws from this looked-up entry, not from the gameData passed in.
        val hotGameData = UsualMethod.findHotGameOriginData(requireContext(), gameData)


        // 彩票使用本地图标进行显示
        if (hotGameData.moduleCode == 3) {
            // Name visibility is set only in this branch; for other modules this method leaves it
            // as it was.
            nameTextView.isVisible = enableGameNameVisible // 是否显示游戏名称

            // code_v2 is used only when all four conditions hold; if any one fails, for example in
            // a flat-adapter item, code is used.
            val code =
                if (isGroupItemView && sysConfig.native_style_code == "1" && sysConfig.use_new_lottery_groud_icons.isOn() && hotGameData.code_v2 != null) {
                    hotGameData.code_v2  //  分组视图使用的新图标
                } else {
                    hotGameData.code
                }

            UsualMethod.updateLocImage(requireContext(), gameImageImageView, code, hotGameData.lotteryIcon)
        } else {
            // Without a URL, a background resource is set instead of the image source, chosen by
            // moduleCode: 1 gives the real icon, 0 gives the ft icon, and anything else gives the
            // game icon.
            when (!hotGameData.imgUrl.isNullOrEmpty()) {
                true -> UsualMethod.updateLocImageWithUrl(requireContext(), gameImageImageView, hotGameData.imgUrl, 0)
                else -> gameImageImageView.setBackgroundResource(
                    when (hotGameData.moduleCode) {
                        1 -> R.drawable.icon_real
                        0 -> R.drawable.icon_ft
                        else -> R.drawable.icon_game
                    }
                )
            }
        }

        nameTextView.text = hotGameData.name

        // When shown, the badge is chosen by moduleCode and lotVersion, with a null version passed
        // as 1.
        indicatorImageView.isVisible = enableCircleHot
        if (enableCircleHot) {
            Mytools.applyGameCategoryCircleBadge(
                indicatorImageView,
                hotGameData.moduleCode,
                hotGameData.lotVersion ?: 1
            )
        }
    }

    override fun onItemClick(gameData: LotteryData) {
        // A tap while logged out only starts the login flow and opens nothing.
        if (!YiboPreference.instance(requireContext()).isLogin()) {
            UsualMethod.loginWhenSessionInvalid(requireContext());
            return
        }

        val isAutoExchangeOff = sysConfig.third_auto_exchange.isOff() // 是否关闭自动转换金额

        // 更新一次数据, 以免有变化
        val hotGameData = UsualMethod.findHotGameOriginData(requireContext(), gameData)


        // Module 3 opens the betting screen. Other modules branch on isListGame: 0 opens a web
        // page for module 5 and forwards to the game otherwise, 1 opens a game list, and 2 opens
        // the sport screen. Any other isListGame value does nothing.
        when (hotGameData.moduleCode) {
            3 -> {
                StartActivityUtil.startTouzhuActivity(requireContext(), hotGameData)
            }

            else -> {

                when (hotGameData.isListGame) {
                    0 -> {
                        if (hotGameData.moduleCode == 5) {
                            // The cookie is synced for this exact URL before the web page is
                            // opened.
                            val url = Urls.BASE_URL + hotGameData.forwardUrl
                            UsualMethod.syncCookie(requireContext(), url)
                            WebViewActivity.createIntent(requireContext(), "", url, "", hotGameData.czCode)
                        } else {
                            // The transfer dialog replaces direct entry only when automatic
                            // transfer is off and the entry asks for a pop frame.
                            if (isAutoExchangeOff && hotGameData.isPopFrame) {
                                balanceTransferDialog(hotGameData)
                            } else {
                                UsualMethod.forwardGame(requireContext(), "", hotGameData.name, hotGameData.forwardUrl)
                            }
                        }
                    }

                    1 -> {
                        if (isAutoExchangeOff && hotGameData.isPopFrame) {
                            balanceTransferDialog(hotGameData)
                        } else {
                            GameListActivity.createIntent(requireContext(), hotGameData.name, hotGameData.czCode)
                        }
                    }

                    2 -> {
                        NewSportActivity.createIntent(requireContext(), hotGameData.name, hotGameData.czCode)
                    }
                }
            }
        }
    }

    private fun balanceTransferDialog(data: LotteryData) {
        // The dialog stays open when the user touches outside it.
        CustomChessDialog(requireContext(), data)
            .setOutsideTouchedCanceled(false)
            .initDialog()
            .show()
    }

    /**
     * Only the grouped adapter reacts; with the flat adapter the safe cast yields null and nothing
     * happens.
     */
    @Subscribe
    fun onEvent(event: AppThemeChangedEvent) {
        (binding.gameLobbyListRecycleView.adapter as? GameLobbyListGroupAdapter)?.applySubGameLayoutThemeBackground()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
