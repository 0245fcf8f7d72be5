/*
 * A LinearLayout that inflates the lobby header and, on construction, asks LobbyShortcutHelper for
 * banner, notice and shortcut data, then fills each area through the matching callback. Shortcut
 * actions from the helper reach the host through the bound delegate as OPEN_DRAWER or
 * OPEN_ORIGINAL_CHAT. The host binds both delegates after construction. The more-arrow delegate
 * runs each time the shortcut row is rebuilt. Login state and each item's tag decide which
 * shortcuts are visible.
 */
package com.lansanex.yiboapp.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.forEach
import com.blankj.utilcode.util.ScreenUtils
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ItemLobbyShortcutBinding
import com.lansanex.yiboapp.databinding.ViewLobbyHeaderBinding
import com.lansanex.yiboapp.entify.LobbyShortcutBean
import com.lansanex.yiboapp.helper.ThemeHelper.applyThemeTextColor
import com.lansanex.yiboapp.helper.ThemeHelper.tintThemeColor
import com.lansanex.yiboapp.ui.vipcenter.sitenotice.SiteNoticeActivity
import com.lansanex.yiboapp.utils.LobbyShortcutHelper

/**
 * 大厅顶部统一视图：包含首页 Banner、公告以及 Shortcut
 */
class LobbyHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding: ViewLobbyHeaderBinding = ViewLobbyHeaderBinding.bind(inflate(context, R.layout.view_lobby_header, this))
    private val lobbyShortcutHelper = LobbyShortcutHelper(context)
    private var delegate: LobbyHeaderDelegate? = null
    private var moreArrowDelegate: ((HorizontalScrollView, ImageView) -> Unit)? = null

    companion object {
        const val OPEN_DRAWER = 1
        const val OPEN_ORIGINAL_CHAT = 2
    }

    init {
        lobbyShortcutHelper.setCallback(object : LobbyShortcutHelper.ShortcutCallback {
            // With no delegate bound yet, the call yields Unit and the event is dropped.
            override fun onOpenDrawer() = delegate?.onDelegate(OPEN_DRAWER) ?: Unit
            override fun onOpenOriginalChat() = delegate?.onDelegate(OPEN_ORIGINAL_CHAT) ?: Unit
        })
        initView()
        refreshThemeColor()
    }

    val funPlayContainer: FrameLayout get() = binding.funPlayContainer
    fun bindDelegate(delegate: LobbyHeaderDelegate?) { this.delegate = delegate }
    fun bindMoreArrowDelegate(delegate: (HorizontalScrollView, ImageView) -> Unit) {
        moreArrowDelegate = delegate
    }

    private fun initView() {
        // The layout preview skips data loading and the click listener.
        if (isInEditMode) return

        binding.noticeLayout.setOnClickListener {
            context.startActivity(Intent(context, SiteNoticeActivity::class.java))
        }

        
        lobbyShortcutHelper.fetchBannerData { bannerList ->
            lobbyShortcutHelper.updateBannerUI(binding.bannerView, bannerList)
        }

        
        lobbyShortcutHelper.fetchNoticeData { noticeList ->
            lobbyShortcutHelper.updateNoticeUI(binding.noticeLayout, binding.noticeTip, noticeList)
        }

        
        fetchShortcutData()
    }

    private fun fetchShortcutData() {
        lobbyShortcutHelper.fetchShortcutData { list ->
            val totalWidth = list.size * resources.getDimensionPixelSize(R.dimen.lobby_shortcut_default_width)
            // Clearing first means a repeated callback replaces the row rather than appending
            // duplicates.
            binding.shortcutLayout.removeAllViews()
            list.forEachIndexed { index, bean ->
                val shortcutArrow = lobbyShortcutHelper.createShortcutView(bean, index == list.lastIndex) {
                    lobbyShortcutHelper.navigate(it)
                }
                // Share the width evenly when all shortcuts fit on screen, otherwise use a fixed width and scroll
                shortcutArrow.layoutParams = if (totalWidth <= ScreenUtils.getAppScreenWidth()) {
                    LayoutParams(0, LayoutParams.MATCH_PARENT).apply { weight = 1f }
                } else {
                    LayoutParams(resources.getDimensionPixelSize(R.dimen.lobby_shortcut_default_width), LayoutParams.MATCH_PARENT)
                }
                binding.shortcutLayout.addView(shortcutArrow)
            }
            // The cast requires shortcutLayout's direct parent to be a HorizontalScrollView,
            // otherwise this throws ClassCastException.
            moreArrowDelegate?.invoke(binding.shortcutLayout.parent as HorizontalScrollView, binding.shortcutMoreArrow)
            // Newly added views start visible, so login filtering must run again after every
            // rebuild.
            updateVisible()
        }
    }

    /**
     * This only affects shortcut views already in the row, so the call from init tints just the
     * arrow unless shortcuts were added synchronously.
     */
    fun refreshThemeColor() {
        binding.shortcutMoreArrow.tintThemeColor()
        binding.shortcutLayout.forEach {
            // Assumes every child was inflated from the item_lobby_shortcut layout.
            val shortcutBinding = ItemLobbyShortcutBinding.bind(it)
            val bean = it.tag as? LobbyShortcutBean
            // Only items whose bean is missing or has an empty icon get a tinted image; the others
            // are left as they are.
            if (bean?.icon.isNullOrEmpty()) shortcutBinding.shortcutImg.tintThemeColor()
            shortcutBinding.shortcutText.applyThemeTextColor()
        }
    }

    fun updateVisible() {
        // Login state is read once per pass and applied to all children.
        val isLogin = YiboPreference.instance(context).isLogin()
        binding.shortcutLayout.forEach {
            // Children without a LobbyShortcutBean tag always stay visible.
            it.visibility = when (val bean = it.tag) {
                is LobbyShortcutBean -> {
                    val showUnLogin = bean.unLoginShow  
                    // A logged-in user sees every item, while a logged-out user sees only those
                    // with unLoginShow set.
                    if (isLogin || showUnLogin) VISIBLE else GONE
                }
                else -> VISIBLE
            }
        }
    }

    interface LobbyHeaderDelegate { fun onDelegate(eventCode: Int) }
}
