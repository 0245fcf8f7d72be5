/*
 * Shows a trend chart for one lottery inside a child fragment and lets the user switch lottery
 * through a drop-down above it. initView binds the layout and gets the activity-scoped
 * LotteryResultViewModel. initData then picks the starting lottery, embeds the chart, loads its
 * results and installs the drop-down. Every switch goes through setCurrentTab, which pushes the
 * chosen bean into the shared ViewModel and requests the first page of results. The chart fragment
 * is created once and is never replaced.
 */
package com.lansanex.yiboapp.ui.lotteryresult

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvino.base.BaseFragment
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.FragmentLotteryResultBinding
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.ui.vipcenter.lotteryresult.LotteryResultViewModel
import com.lansanex.yiboapp.ui.vipcenter.lotteryresult.TrendChartContainerFragmentKt
import com.lansanex.yiboapp.widget.DropDownListPopupWindow
import com.lansanex.yiboapp.widget.ListPopupWindowItem

class LotteryOpenResultContainerFragmentKt : BaseFragment() {
    private lateinit var fragment: TrendChartContainerFragmentKt
    private lateinit var binding: FragmentLotteryResultBinding
    private lateinit var viewModel: LotteryResultViewModel
    private var fromType = 0
    /**
     * Lottery types parsed from the JSON kept in YiboPreference; it feeds the drop-down and stays
     * empty until initData runs.
     */
    var beanList: List<LotteryTypeBean> = ArrayList()

    override fun initView() {
        binding = FragmentLotteryResultBinding.bind(contentView)
        // The ViewModel is scoped to the activity, so other fragments of that activity that ask
        // for LotteryResultViewModel get this same instance.
        viewModel = ViewModelProvider(requireActivity()).get(LotteryResultViewModel::class.java)
    }

    override fun initData() {
        arguments?.apply {
            fromType = getInt("fromType")
        }
        val bean = arguments?.getParcelable<LotteryTypeBean>("bean")
        // Gson can return null here, for example when nothing is stored, so the elvis operator
        // turns that into an empty list.
        beanList = Gson().fromJson<List<LotteryTypeBean>>(
            YiboPreference.instance(act).lotterysTypeJson,
            object : TypeToken<List<LotteryTypeBean>>() {}.type
        )
                ?: listOf()
        // Without a passed-in bean, fall back to the first stored lottery type
        val currentBean = bean ?: if (beanList.isEmpty()) return else beanList[0]
        // When there is neither a passed-in bean nor a stored type, the early return above skips
        // this, so no child, data load or click listener is set up.
        fragment = TrendChartContainerFragmentKt.newInstance(fromType, currentBean)
        addFragment(fragment)
        setCurrentTab(currentBean)
        showChooseLotteryTypeDialog()
    }

    private fun showChooseLotteryTypeDialog() {
        // The item list is rebuilt on every click, so it always reflects the current beanList.
        binding.frameLayout.setOnClickListener {
            val popupWindowItems = beanList.map {
                ListPopupWindowItem(it.name) { s, item ->
                    setCurrentTab(it)
                }
            }
            // The current selection is found by matching the displayed name, and indexOfFirst
            // gives -1 when nothing matches.
            val position = beanList.indexOfFirst { it.name == binding.txtLotteryName.text }
            DropDownListPopupWindow(it, popupWindowItems, position).apply { showAsDropDown(it) }
        }
    }

    private fun setCurrentTab(bean: LotteryTypeBean) {
        // LHC, LHC_LUCKY, LHC_OTHER, PC_EGG and HAPPY request 30 records; every other type
        // requests 100.
        val lotteryType = LotteryType.getByLotType(bean.lotType)
        viewModel.setTypeBean(bean)
        when(lotteryType){
            LotteryType.LHC,LotteryType.LHC_LUCKY,LotteryType.LHC_OTHER,LotteryType.PC_EGG,LotteryType.HAPPY -> getData(
                bean,
                30
            )
            else -> getData(bean, 100)
        }
        binding.txtLotteryName.text = bean.name
    }

    private fun addFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        // replace rather than add keeps a single child in fameContent.
        transaction.replace(
            R.id.fameContent,
            fragment
        )
        transaction.commit()
    }

    /**
     * Always asks for page 1, keyed by the bean's code.
     */
    private fun getData(bean: LotteryTypeBean, pageSize: Int) {
        ApiParams().apply {
            put("pageNumber", 1)
            put("pageSize", pageSize)
            put("lotCode", bean.code)
            viewModel.getData(true, requireContext(), this, true)
        }
    }

    override fun refreshThemeColor() {
        super.refreshThemeColor()
        // This relies on initData having created the child fragment.
        fragment.refreshThemeColor()
    }

    override fun initListener() {
    }

    override fun setContentViewRes(): Int = R.layout.fragment_lottery_result

    companion object{
        fun newInstance(fromType: Int, bean: LotteryTypeBean): LotteryOpenResultContainerFragmentKt {
            val args = Bundle()
            args.apply {
                putInt("fromType", fromType)
                putParcelable("bean", bean)
            }
            return LotteryOpenResultContainerFragmentKt().apply {
                arguments = args
            }
        }
    }
}
