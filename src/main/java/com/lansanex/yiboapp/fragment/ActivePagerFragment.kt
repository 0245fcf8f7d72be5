/*
 * Shows actives in tabs, one pager page per active type, after a leading page that holds every
 * active. initData calls fetchActiveType, which resets the type list and runs both requests at
 * once in lifecycleScope. Once both finish, it hides the progress bar and rebuilds the pager and
 * tabs through updateActiveTab. Each page's ActiveFragment gets a callback that calls
 * fetchActiveType with a type, so the reload reselects that type's tab. activeTypeList and
 * activeList are filled by the requests and read by the adapter when it creates pages.
 */
package com.lansanex.yiboapp.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvino.base.BaseFragment
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.FragmentActivePagerBinding
import com.lansanex.yiboapp.entify.ActiveResult
import com.lansanex.yiboapp.entify.ActiveTypeInfo
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.network.requestApi
import com.lansanex.yiboapp.ui.ActiveFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ActivePagerFragment : BaseFragment() {

    /**
     * Reading binding while this is null throws, so fetchActiveType checks _binding before it
     * touches any view.
     */
    private var _binding: FragmentActivePagerBinding? = null
    private val binding get() = _binding!!
    /**
     * Index in this list equals pager page position and tab position.
     */
    private val activeTypeList = mutableListOf<ActiveTypeInfo>()
    private val activeList = mutableListOf<ActiveResult>()

    override fun setContentViewRes() = R.layout.fragment_active_pager

    override fun initView() {
        _binding = FragmentActivePagerBinding.bind(rootView)
        // Keeps up to 10 pages on each side of the current one alive, so swiping between tabs does
        // not rebuild them.
        binding.pager.offscreenPageLimit = 10
        binding.progressBar.indeterminateTintList = ThemeHelper.getThemeColorTintList()
        // refreshThemeColor does nothing until _binding is set, so the tab theme is applied here.
        refreshThemeColor()
    }

    override fun refreshThemeColor() {
        _binding?.let { ThemeHelper.applyTabTheme(it.typeTab) }
    }

    override fun initListener() {

    }

    override fun initData() {
        fetchActiveType()
    }

    fun fetchActiveType(targetType: ActiveTypeInfo? = null) {
        _binding ?: return
        activeTypeList.clear()
        // The "all" placeholder is added before the requests with the lowest sort value, so it
        // stays first (page 0 shows every active) after the sort that orders the fetched types.
        activeTypeList.add(ActiveTypeInfo(id = 0, sort = Int.MIN_VALUE, typeName = "全部活动"))
        lifecycleScope.launch {
            // Suspends until both requests end, so the rebuild sees both lists; a failed type
            // request leaves only the placeholder, while a failed active request keeps the
            // previous actives.
            awaitAll(
                async {
                    requestApi { getActiveInfo() }.ifSuccess {
                        activeList.clear()
                        activeList.addAll(it.content)
                    }
                },
                async {
                    requestApi { getActiveTypeInfo() }.ifSuccess {
                        activeTypeList.addAll(it.content)
                        if (activeTypeList.size > 1) {
                            activeTypeList.sortBy { type -> type.sort }
                        }
                    }
                }
            )
            binding.progressBar.visibility = View.GONE
            updateActiveTab(targetType)
        }
    }

    private fun updateActiveTab(targetType: ActiveTypeInfo? = null) = with(binding) {
        // With only the placeholder (size 1) the tab row is hidden and the single page shows every
        // active.
        typeTab.visibility = if (activeTypeList.size > 1) View.VISIBLE else View.GONE
        // For example, three fetched types plus the placeholder gives 4 tabs, which scroll; 3 or
        // fewer share the width.
        typeTab.tabMode = if (activeTypeList.size > 3) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        // A new adapter on each fetch replaces all existing pages.
        pager.adapter = object : FragmentStateAdapter(this@ActivePagerFragment) {
            override fun getItemCount() = activeTypeList.size

            override fun createFragment(position: Int): Fragment {
                val type = activeTypeList[position]
                // Page 0 shows every active; other pages match the type at that index, skipping the "all" placeholder
                val actives = if (position == 0) activeList
                else activeList.filter { active -> active.typeId == activeTypeList.filter { type -> type.id != 0 || type.typeName != "全部活动" }[position - 1].id }
                return ActiveFragment(type, actives) { fetchActiveType(it) }
            }
        }
        var targetTab: TabLayout.Tab? = null
        // The configure lambda runs for each position on attach, so targetTab ends as the tab
        // whose id matches targetType.
        TabLayoutMediator(typeTab, pager) { tab, position ->
            tab.text = activeTypeList[position].typeName
            if (targetType != null && targetType.id == activeTypeList[position].id) {
                targetTab = tab
            }
        }.attach()
        if (targetType != null) typeTab.selectTab(targetTab)
    }
}
