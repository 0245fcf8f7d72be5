/*
 * Shows a tabbed ViewPager2 of lottery trend charts. It is fed by a LotteryResultViewModel scoped
 * to the activity. The type bean comes first from the arguments, then from the view model. Each
 * result bean the view model emits resets the pager and rebuilds the tab titles. The tab layout's
 * visibility and its title array depend on the lottery type. The binding is created in initView
 * and used by every later step, so it must exist before the observers in initData fire.
 */
package com.lansanex.yiboapp.ui.vipcenter.lotteryresult

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.norvino.base.BaseFragment
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.FragmentTrendChartContainerKtBinding
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.modle.vipcenter.LotteryResultBean
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean

class TrendChartContainerFragmentKt : BaseFragment() {

    private lateinit var viewModel: LotteryResultViewModel
    private lateinit var binding: FragmentTrendChartContainerKtBinding // 使用ViewBinding
    private lateinit var typeBean: LotteryTypeBean
    private var fromType: Int = 0
    private lateinit var trendChartPagerAdapter: TrendChartPagerAdapterKt // ViewPager2的适配器

    override fun setContentViewRes(): Int {
        return R.layout.fragment_trend_chart_container_kt // 返回布局文件资源ID
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Throws if the arguments lack the parcelable. Arguments built by newInstance always
            // carry it.
            typeBean = it.getParcelable(Companion.typeBean)!!
            fromType = it.getInt(Companion.fromType)
        }
    }

    override fun initView() {
        // 初始化ViewBinding
        binding = FragmentTrendChartContainerKtBinding.bind(contentView)

    }

    override fun initListener() {
    }


    override fun initData() {
        // 获取ViewModel实例并设置数据观察
        viewModel = ViewModelProvider(requireActivity()).get(LotteryResultViewModel::class.java)
        // Bound to the fragment lifecycle. A null result value throws at the !! below.
        viewModel.bean.observe(this) { resultBean ->
            // LiveData发生变化时，更新UI
            updateChartResultView(resultBean!!)
            ThemeHelper.applyTabTheme(binding.tabLayout)
        }

        viewModel.typeBean.observe(this, Observer {
            typeBean = it
        })

        // 初始化ViewPager2的适配器
        trendChartPagerAdapter = TrendChartPagerAdapterKt(requireActivity())
        // The adapter only gets the type bean held at this moment. Later typeBean updates are not
        // passed to it.
        trendChartPagerAdapter.typeBean = typeBean
        binding.viewPager.adapter = trendChartPagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object:  ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.viewPager.currentItem = position
            }
        })
        // Replaces the bean from the arguments with the view model's current value. Throws if that
        // value is still null.
        typeBean = viewModel.typeBean.value!!
    }
    // 根据期号结果更新视图
    private fun updateChartResultView(bean: LotteryResultBean) {

        // Also shows or hides the tab layout as a side effect.
        val tabTitleList = initTabTitleList()
        binding.viewPager.currentItem = 0
        trendChartPagerAdapter.resultBean = bean

        // 第一个tab为开奖，其余tab按号码位置倒序取标题
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            if (position == 0) {
                tab.text = "开奖"
            } else {
                // Titles are taken in reverse order. With codeRank size 5, position 1 reads index
                // 4 and position 5 reads index 0. A position beyond the size leaves the tab
                // untitled.
                if (bean.codeRank.size >= position) {
                    tab.text = tabTitleList?.get(bean.codeRank.size - position)
                }
            }
        }.attach()
    }

    private fun initTabTitleList(): Array<String>? {
        // The title array and the tab visibility both follow the enum resolved from lotType.
        val lotteryType = LotteryType.getByLotType(typeBean.lotType)
        return when (lotteryType) {
            LotteryType.SSC, LotteryType.FFC, LotteryType.K3, LotteryType.X115, LotteryType.DPC -> {
                binding.tabLayout.visibility = View.VISIBLE
                resources.getStringArray(R.array.chat_title_trend)
            }
            LotteryType.PK10 -> {
                binding.tabLayout.visibility = View.VISIBLE
                resources.getStringArray(R.array.chat_title_trend_1)
            }
            LotteryType.PK6 -> {
                binding.tabLayout.visibility = View.VISIBLE
                resources.getStringArray(R.array.chat_title_trend_2)
            }
            else -> {
                // Every other type hides the tabs. Because this returns null, tabs after the first
                // get null text.
                binding.tabLayout.visibility = View.GONE
                null // 当lotteryType不匹配任何情况时返回null
            }
        }
    }

    override fun refreshThemeColor() {
        super.refreshThemeColor()
        ThemeHelper.applyTabTheme(binding.tabLayout)
    }

    companion object {
        private const val typeBean = "typeBean"
        private const val fromType = "fromType"
        /**
         * Packs the two arguments that onCreate reads back under the same keys.
         */
        fun newInstance(fromType: Int, typeBean: LotteryTypeBean):TrendChartContainerFragmentKt {
            val args = Bundle()
            args.putParcelable(Companion.typeBean, typeBean)
            args.putInt(Companion.fromType, fromType)
            val fragment = TrendChartContainerFragmentKt()
            fragment.arguments = args
            return fragment
        }
    }
}
