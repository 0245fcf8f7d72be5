/*
 * Shows recharge coupon records in a tabbed pager with one child page for each of the three
 * statuses, above a row of four pay-type buttons. A tap on a new button restyles the buttons and
 * asks every status page to refetch, using the type id read from that button's tag.
 * selectedTypeIndex is shared by the click handlers and appTypeTabView, which paints the buttons
 * from it. The child pages are built once, when this fragment is constructed, and the adapter
 * hands out those same instances.
 */
package com.lansanex.yiboapp.fragment.rechargeCoupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.FragmentRechargeCouponRecordsBinding
import com.lansanex.yiboapp.extensions.attach
import com.lansanex.yiboapp.helper.ThemeHelper

class RechargeCouponRecordsFragment : Fragment() {
    private lateinit var binding: FragmentRechargeCouponRecordsBinding

    /**
     * Index into typeBtnList; 0 means the first button is highlighted until another one is tapped.
     */
    private var selectedTypeIndex = 0
    private lateinit var typeBtnList: List<TextView>

    /**
     * pair.first: tab name
     * pair.second: status param
     */
    private val statusList =
        listOf(Pair("待充值", 1), Pair("已使用", 2), Pair("已过期", 3))

    /**
     * Each page starts with no pay type. Refetch calls reach the visible pages because
     * createFragment returns these same objects.
     */
    private val fragmentList = statusList.map { RechargeCouponPagingFragment(null, it.second) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRechargeCouponRecordsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        typeBtnList = listOf(
            binding.allRechargeType,
            binding.onlineRechargeType,
            binding.fastRechargeType,
            binding.bankRechargeType
        )
        typeBtnList.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                // Tapping the button that is already selected does nothing and triggers no
                // refetch.
                if (selectedTypeIndex != index) {
                    selectedTypeIndex = index
                    appTypeTabView()
                    // A null or empty tag gives null, meaning no pay-type filter, and a tag of "2"
                    // gives 2. A tag that is not a number throws NumberFormatException.
                    val selectTypeId = it.tag?.toString()?.takeIf { s -> s.isNotEmpty() }?.toInt()
                    fragmentList.forEach { fragment ->
                        fragment.fetchPagingData(selectTypeId)
                    }
                }
            }
        }
        appTypeTabView()

        // Setting the limit to the page count keeps all three pages alive, so each one receives
        // the refetch.
        binding.viewPager.offscreenPageLimit = statusList.size
        binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount() = statusList.size

            override fun createFragment(position: Int) = fragmentList[position]
        }

        binding.tabLayout.attach(binding.viewPager) { tab, position ->
            tab.text = statusList[position].first
        }
    }

    private fun appTypeTabView() {
        typeBtnList.forEachIndexed { i, view ->
            view.isSelected = selectedTypeIndex == i
            // The selected button gets the main color as text on a top-bar-colored background, and
            // the other buttons get the reverse.
            view.setTextColor(if (view.isSelected) ThemeHelper.getColor(R.color.color_main) else ThemeHelper.getColor(R.color.color_txt_topbar))
            view.setBackgroundColor(if (view.isSelected) ThemeHelper.getColor(R.color.color_txt_topbar) else ThemeHelper.getColor(R.color.color_main))
        }
    }
}
