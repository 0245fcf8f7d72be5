/*
 * Shows one activity type's list in a swipe-to-refresh recycler, with an empty-state image whose
 * tint follows the app theme. The type and the list live in the fragment arguments and are read
 * back through getters on each use. EventBus registration lasts from onCreate to onDestroy, so
 * theme-change events retint the empty image. A swipe asks for fresh data for this type, either
 * through the callback or through the parent pager.
 */
package com.lansanex.yiboapp.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.norvino.base.BaseFragment
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ActiveRecyclerviewBinding
import com.lansanex.yiboapp.entify.ActiveResult
import com.lansanex.yiboapp.entify.ActiveTypeInfo
import com.lansanex.yiboapp.eventbus.AppThemeChangedEvent
import com.lansanex.yiboapp.fragment.ActivePagerFragment
import com.lansanex.yiboapp.helper.ThemeHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The type and its actives are kept in the arguments, so a page that the system recreates through the
 * no-argument constructor shows them again; its refresh then goes to the pager that holds it.
 */
class ActiveFragment(activeType: ActiveTypeInfo = ActiveTypeInfo(), activeList: List<ActiveResult> = emptyList(), private val onRefresh: ((ActiveTypeInfo) -> Unit)? = null) :
    BaseFragment() {

    init {
        // The list is copied into an ArrayList so the bundle holds a Serializable value; the
        // callback is not stored, so it is null after recreation.
        arguments = bundleOf("activeType" to activeType, "activeList" to ArrayList(activeList))
    }

    private val activeType get() = requireArguments().getSerializable("activeType") as ActiveTypeInfo
    @Suppress("UNCHECKED_CAST")
    private val activeList get() = requireArguments().getSerializable("activeList") as List<ActiveResult>

    lateinit var binding: ActiveRecyclerviewBinding
    override fun setContentViewRes(): Int {
        return R.layout.active_recyclerview
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        binding = ActiveRecyclerviewBinding.bind(contentView)
        // An empty list shows the empty view, but the adapter is still attached, so the recycler
        // simply has no rows.
        binding.empty.visibility = if (activeList.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.adapter = ActiveAdapter(activeList)
        refreshAppThemeColor()
    }

    override fun initData() {

    }

    /**
     * 刷新app主题颜色
     * */
    @Subscribe
    fun onEvent(event: AppThemeChangedEvent) {
        refreshAppThemeColor()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    override fun initListener() {
        binding.swipeRefreshLayout.apply {
            isEnabled = true
            setOnRefreshListener {
                // Without a callback the parent fragment must be an ActivePagerFragment, or the
                // cast throws when the user swipes.
                onRefresh?.invoke(activeType) ?: (requireParentFragment() as ActivePagerFragment).fetchActiveType(activeType)
            }
        }
    }

    private fun refreshAppThemeColor() {
        // A null tint list removes any earlier tint, so switching away from the blur theme
        // restores the image's own colors.
        binding.emptyImg.imageTintList = if (ThemeHelper.isBlurTheme()) ColorStateList.valueOf(ThemeHelper.getThemeColor()) else null
    }

}
