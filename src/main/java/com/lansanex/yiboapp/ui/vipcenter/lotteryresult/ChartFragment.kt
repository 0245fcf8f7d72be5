/*
 * Shows a trend chart of lottery draw history for one draw position. The fragment reads that
 * position index from its arguments and observes the activity-scoped LotteryResultViewModel. The
 * typeBean observer sets isChartBean, which must already be true when firstBean delivers data.
 * Only then does processBeanData turn the history into chart rows and pass them to the chart view.
 * Scrolling sets the chart's maxY to the scroll offset plus the display height.
 */
package com.lansanex.yiboapp.ui.vipcenter.lotteryresult

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider

import com.norvino.base.BaseFragment
import com.norvino.utils.DisplayUtil
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.FragmentChartBinding
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.modle.vipcenter.ChartBean
import com.lansanex.yiboapp.modle.vipcenter.LotteryResultBean
import com.lansanex.yiboapp.utils.Mytools

import java.util.ArrayList
import java.util.Stack
import kotlin.math.max

class ChartFragmentKt : BaseFragment() {
    private lateinit var binding: FragmentChartBinding
    private lateinit var viewModel: LotteryResultViewModel
    private var codeRankIndex = 0
    private var isChartBean = false

    override fun initView() {
        binding = FragmentChartBinding.bind(contentView)
    }

    override fun initListener() {
        // The scroll offset y is in pixels, so maxY is the lowest pixel row currently on screen.
        binding.scrollView.setScrollViewListener { x, y, oldX, oldY ->
            binding.chartView.maxY = y + DisplayUtil.getDensityHeight(
                requireActivity()
            )
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider(requireActivity()).get(
            LotteryResultViewModel::class.java
        )
        arguments?.let {
            codeRankIndex = it.getInt(codeRankBean)
        }
        viewModel.typeBean.observe(this, {
            val lotteryType = LotteryType.getByLotType(it.lotType)
            if (lotteryType != null) {
                // isChartBean changes only for a recognised lot type; an unknown type keeps the
                // previous value.
                isChartBean = when(lotteryType){
                    LotteryType.SSC,
                    LotteryType.FFC,
                    LotteryType.PK10,
                    LotteryType.PK6,
                    LotteryType.K3,
                    LotteryType.X115,
                    LotteryType.DPC -> true
                    else -> false
                }
            }
        })
        // Data that arrives before typeBean marks a chart-capable type is skipped, and this code
        // does not process it again later.
        viewModel.firstBean.observe(this, { bean ->
            if (isChartBean && bean.history.total > 0) {
                processBeanData(codeRankIndex, bean)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        binding.scrollView.scrollY = 0
    }

    /**
     * Builds the trend chart rows: one row per period (oldest last after reversal),
     * followed by the code header and the summary rows.
     */
    private fun processBeanData(codeRankIndex: Int, bean: LotteryResultBean){
        val chartBeans : Stack<ChartBean> = Stack()
        // codeRankIndex selects one draw position; it must be a valid index into codeRank and into
        // each parsed result list.
        val codeRankBean = bean.codeRank[codeRankIndex]
        val codeNums = codeRankBean.codeNums
        val historys = bean.history.list
        val maxStreak = IntArray(codeNums.size)
        val maxMiss = IntArray(codeNums.size)
        val curMiss = IntArray(codeNums.size)
        val appearCount = IntArray(codeNums.size)
        val curAppear = IntArray(codeNums.size)
        val titleBean = ChartBean()
        for (i in codeNums.indices){
            titleBean.numList.add(ChartBean.Num(codeNums[i].code))
        }
        val codes = ArrayList<Int>()
        for (i in codeNums.indices){
            codes.add(codeNums[i].code)
        }
        // The walk starts at the last history entry, so the miss and streak counts build up from
        // that end toward index 0.
        for (i in historys.indices.reversed()){
            val periodText = historys[i].period!!
            // Only the last six characters of the period are kept, so "12345678" becomes "345678";
            // shorter periods are kept whole.
            val period = "第${periodText.substring(max(0, periodText.length - 6))}期"
            val chartBean = ChartBean(period)
            val result = Mytools.getNumList(historys[i].result)[codeRankIndex]
            appearCount[codes.indexOf(result)]++
            for (j in codeNums.indices){
                // Example with codes 1 to 3 and results 2, 2, 1 in walk order: after the third
                // draw, code 2 has maxStreak 2 and curMiss 1, and code 1 has curMiss 0.
                if (result != null && result == codeNums[j].code) {
                    curMiss[j] = 0
                    curAppear[j]++
                    maxStreak[j] = max(maxStreak[j], curAppear[j])
                }else{
                    curAppear[j] = 0
                    curMiss[j]++
                    maxMiss[j] = max(maxMiss[j], curMiss[j])
                }
                // A hit cell shows the drawn code flagged true; any other cell shows its running
                // miss count flagged false.
                chartBean.numList.add(ChartBean.Num((if(curMiss[j]==0) result else curMiss[j])!!, curMiss[j]==0))
            }
            chartBeans.push(chartBean)
        }
        chartBeans.push(titleBean)
        chartBeans.push(ChartBean("最大连出",maxStreak))
        chartBeans.push(ChartBean("最大遗漏",maxMiss))
        chartBeans.push(ChartBean("出现次数",appearCount))

        // After the reversal, the row order is appearance count, max miss, max streak, the code
        // header, then history from index 0 to the last entry.
        chartBeans.reverse()
        binding.chartView.setBeanList(act,ArrayList(chartBeans))
    }

    override fun setContentViewRes(): Int = R.layout.fragment_chart

    companion object{
        private const val codeRankBean = "codeRankIndex"
        private const val fromType = "fromType"
        private const val bean = "bean"
        /**
         * Stores the index, fromType and bean in the arguments; of these, only codeRankIndex is
         * read back in initData.
         */
        fun newInstance(bean: LotteryResultBean, codeRankIndex: Int, fromType: Int) : ChartFragmentKt
        {
            val fragment = ChartFragmentKt()
            val bundle = Bundle()
            bundle.putInt(codeRankBean, codeRankIndex)
            bundle.putInt(ChartFragmentKt.fromType, fromType)
            bundle.putParcelable(ChartFragmentKt.bean, bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
