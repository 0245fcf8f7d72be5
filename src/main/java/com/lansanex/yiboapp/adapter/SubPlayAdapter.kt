/*
 * Binds one row per sub-play: a title, a zodiac picker for some LHC plays, and a nested odds list
 * laid out as a single line or a grid, depending on oddsLayoutStyle. Zodiac taps change the
 * selection of matching odds entries on an IO coroutine and refresh each changed cell on the main
 * thread. Grid cell taps go to the outer listener and then refresh the zodiac picker. Lists of
 * more than 100 odds get a fixed height and lock outer scrolling through OuterRecycleViewCallback.
 * lotteryType, oddsLayoutStyle and isNormal are read at bind time, so set them before binding.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ItemSubPlayBinding
import com.lansanex.yiboapp.entify.BcLotteryPlay
import com.lansanex.yiboapp.entify.PeilvWebResult
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.listener.NumbetSelectListener
import com.lansanex.yiboapp.ui.bet.OddsGridAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubPlayAdapter(
    private val subPlayList: List<BcLotteryPlay>,
    private val oddsSelectListener: NumbetSelectListener,
    private val outerRecycleViewCallback: OuterRecycleViewCallback

) :
    RecyclerView.Adapter<SubPlayViewHolder>() {
    /**
     * Assigned from the parent in onCreateViewHolder, which RecyclerView runs before binding any
     * holder; the zodiac callback also reads it.
     */
    private lateinit var context: Context
    var lotteryType: LotteryType = LotteryType.UNKNOWN
    var oddsLayoutStyle: OddsLayoutStyle = OddsLayoutStyle.Grid

    /**
     * Passed unchanged to whichever odds adapter is built.
     */
    var isNormal = false

    companion object {
        /**
         * Grid column count for ordinary plays; SPECIAL_SPAN_COUNT is used for the named plays
         * listed in the span choice below.
         */
        private const val DEFAULT_SPAN_COUNT = 2
        private const val SPECIAL_SPAN_COUNT = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubPlayViewHolder {
        this.context = parent.context
        val binding = ItemSubPlayBinding.inflate(LayoutInflater.from(context), parent, false)
        return SubPlayViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return subPlayList.size
    }

    override fun onBindViewHolder(viewHolder: SubPlayViewHolder, position: Int) {
        val b = subPlayList[position]
        val binding = viewHolder.binding

        // 生肖
        binding.zodiacLayout.apply {
            // Shown only for LHC plays named exactly "特码" or containing "正码特"; every other row
            // hides the picker.
            visibility = if (lotteryType.isLhc() && (b.name == "特码" || b.name.contains("正码特"))) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // 生肖列表
        if (binding.zodiacLayout.isVisible) {
            // The callback maps a zodiac to a comma-separated number string; null gives an empty
            // list, so nothing is selected. Each entry whose numName is in that list gets the
            // tapped state, and only its cell is refreshed, with a Unit payload.
            binding.zodiacRecycleView.adapter =
                ZodiacAdapter(b.peilvs) { shengXiao, select ->
                    CoroutineScope(Dispatchers.IO).launch {//异步刷新
                        // 获取指定生肖对应的数字列表
                        val list =
                            UsualMethod.getNumbersFromShengXiaoName(context, shengXiao)?.split(",")
                                ?: emptyList<String>()
                        // 遍历所有赔率项
                        b.peilvs.forEachIndexed { index, result ->
                            if (list.contains(result.numName)) {
                                result.isSelected = select
                                withContext(Dispatchers.Main){
                                    binding.oddsRecycleView.adapter?.notifyItemChanged(index, Unit)
                                }
                            }
                        }
                        // Sent once after the loop with withSound = true, from the IO coroutine
                        // and not the main thread.
                        oddsSelectListener.onCellNumSelect(true)
                    }
                }
        }


        // 玩法名称
        val playName: String? = b.name
        if (playName != null) {
            // 设置玩法名称的可见性
            binding.subPlayName.visibility = if (playName.isNotEmpty()) View.VISIBLE else View.GONE
            // 设置玩法名称的文本
            binding.subPlayName.text = playName
        }

        // 赔率列表
        val peilvList: MutableList<PeilvWebResult>? = b.peilvs
        if (peilvList != null) {
            when (oddsLayoutStyle) {
                // Restoring the params saved in the tag undoes a fixed height that an earlier grid
                // bind may have left on this recycled view.
                OddsLayoutStyle.SingleLine -> {
                    //恢复原有的布局属性
                    (binding.oddsRecycleView.tag as? ViewGroup.LayoutParams)?.let { binding.oddsRecycleView.layoutParams = it }
                    binding.oddsRecycleView.layoutManager = LinearLayoutManager(binding.oddsRecycleView.context)
                    binding.oddsRecycleView.adapter = OddsSingleLineAdapter(peilvList, position, isNormal, oddsSelectListener)
                }
                OddsLayoutStyle.Grid -> {
                    // 计算每行列数
                    var span = if ((lotteryType.isLhc() && b.name == "特码") || b.name == "正码") {
                        SPECIAL_SPAN_COUNT
                    } else if (b.name.startsWith("正码特") || "zxbz".equals(b.parentCode, true)) {
                        SPECIAL_SPAN_COUNT
                    } else {
                        DEFAULT_SPAN_COUNT
                    }
                    // 设置最后一项占满整行
                    val layoutManager = GridLayoutManager(context, span)
                    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                        override fun getSpanSize(position: Int): Int {
                            // The check uses list parity, not span. With span 2 and 7 entries,
                            // index 6 takes both columns. The span is read from the view's layout
                            // manager, which is the one assigned just below.
                            return if (peilvList.size % 2 != 0 && position == peilvList.lastIndex) {
                                //如果是奇数，那最后一项要占满整行
                                (binding.oddsRecycleView.layoutManager as GridLayoutManager).spanCount
                            } else {
                                1
                            }
                        }
                    }
                    binding.oddsRecycleView.layoutManager = layoutManager

                    //当赔率项超过100时，固定赔率列表的高度
                    if (peilvList.size > 100) {
                        //高度取外层给子列表的高度减去玩法名称的高度
                        val subPlayViewHeightParams = outerRecycleViewCallback.getChildRecycleViewSize() - binding.subPlayName.height
                        //保存原有的布局属性，供复用时恢复
                        if (binding.oddsRecycleView.tag == null) binding.oddsRecycleView.tag = binding.oddsRecycleView.layoutParams
                        //重新设置这里的布局属性
                        binding.oddsRecycleView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, subPlayViewHeightParams)
                        //禁止外层滑动，让子布局能滑动
                        outerRecycleViewCallback.setOuterRecycleViewScroll(false)
                    } else {
                        // This runs on every grid bind with 100 entries or fewer. The tag is only
                        // set the first time a view goes over 100 entries, so a view that never
                        // did keeps its params.
                        outerRecycleViewCallback.setOuterRecycleViewScroll(true)//恢复外层滑动
                        //恢复原有的布局属性
                        (binding.oddsRecycleView.tag as? ViewGroup.LayoutParams)?.let { binding.oddsRecycleView.layoutParams = it }
                    }
                    // The wrapping listener lets cell taps also update the zodiac picker; span is
                    // passed so the adapter knows the column count.
                    binding.oddsRecycleView.adapter = OddsGridAdapter(
                        peilvList, position, isNormal, span, object : NumbetSelectListener {
                            override fun onCellNumSelect(tablePos: Int, cellIndex: Int, withSound: Boolean, tmb3Number: String) {
                                // 选择后通知上层
                                oddsSelectListener.onCellNumSelect(tablePos, cellIndex, withSound, tmb3Number)

                                // 当号码区块被点击时，通知ZodiacAdapter刷新其选择状态
                                val zodiacAdapter = binding.zodiacRecycleView.adapter as? ZodiacAdapter
                                // The safe cast skips the refresh when this row's zodiac list has
                                // no ZodiacAdapter.
                                zodiacAdapter?.refreshSelectedZodiac()
                            }

                            // Forwarded as is, with no zodiac refresh.
                            override fun onCellNumSelect(withSound: Boolean) {
                                // 其他非特定位置的选择
                                oddsSelectListener.onCellNumSelect(withSound)
                            }
                        }
                    )
                }
            }
        }
    }
}
