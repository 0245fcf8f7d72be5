/*
 * Shows a lottery draw as a row of disabled, single-item WheelViews, each turned to the index of
 * its number. onBindViewHolder picks a SpecialBallType for each position, gives the wheel a
 * matching adapter and records the holder by position in viewHolderList.
 * updateOpenNumberLotteryBall swaps in a new number list, then scrolls each recorded holder that
 * is still bound at its index to the new target, one index every 100 ms. Both paths use
 * getTargetIndex to turn a number into a wheel index.
 */
package com.lansanex.yiboapp.adapter

import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvino.widget.datapickdialog.view.WheelView
import com.lansanex.yiboapp.enums.LotteryType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 开奖结果彩种球
 */
class OpenResultLotteryBallAdapter(
    private var openNumberList: List<String>,
    private val lotteryType: LotteryType,
    private val isOfficial: Boolean,
    private val date: Long,
    private val lhcBallSize: Int,
    ) : RecyclerView.Adapter<OpenResultLotteryBallViewHolder>() {

    /**
     * Entry i is the last holder bound at position i. It may since have been recycled, which is
     * why updates check adapterPosition.
     */
    val viewHolderList = arrayListOf<OpenResultLotteryBallViewHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenResultLotteryBallViewHolder {
        return OpenResultLotteryBallViewHolder(WheelView(parent.context))
    }

    override fun onBindViewHolder(holder: OpenResultLotteryBallViewHolder, position: Int) {
        val openNumber = openNumberList[position]
        // K3 positions 3..5 show sum, big/small and single/double
        val specialBallType = if (lotteryType == LotteryType.K3 && position in 3 until 6) {
            listOf(
                3 to SpecialBallType.K3_SUM,
                4 to SpecialBallType.BIG_SMALL,
                5 to SpecialBallType.SINGLE_DOUBLE
            ).firstOrNull { it.first == position }?.second ?: SpecialBallType.NORMAL
        } else if (SpecialBallType.PLUS.ballList.contains(openNumber)) {
            // A number listed in PLUS.ballList gets the PLUS type; every other number is NORMAL.
            SpecialBallType.PLUS
        } else SpecialBallType.NORMAL
        holder.wheelView.apply {
            setViewAdapter(
                OpenResultLotteryBallWheelViewAdapter(
                    LotteryBallInfo(
                        lotteryType = lotteryType,
                        isOfficial = isOfficial,
                        date = date,
                        specialBallType = specialBallType,
                        lhcBallRootSize = lhcBallSize
                    )
                )
            )
            // PLUS wheels stop at their ends, while all other wheels wrap around.
            setCyclic(specialBallType != SpecialBallType.PLUS)
            setEnabled(false)
            setVisibleItems(1)
        }
        // On bind the wheel jumps straight to its number; only updateOpenNumberLotteryBall
        // animates.
        holder.wheelView.setCurrentItem(getTargetIndex(openNumber))
        // Replaces the entry at the position, padding the list when a later position is bound first.
        while (viewHolderList.size <= position) viewHolderList.add(holder)
        viewHolderList[position] = holder
    }

    override fun getItemCount() = openNumberList.size

    fun updateOpenNumberLotteryBall(openNumberList: List<String>) {
        // A list with equal contents changes nothing.
        if (this.openNumberList == openNumberList) return
        this.openNumberList = openNumberList
        // Runs on the main dispatcher. The delay comes before each index, so the third ball starts
        // moving about 300 ms after the call.
        CoroutineScope(Dispatchers.Main).launch {
            openNumberList.onEachIndexed { index, it ->
                delay(100L)
                // Only holders currently bound at the index are animated.
                viewHolderList.getOrNull(index)?.takeIf { holder -> holder.adapterPosition == index }
                    ?.wheelView?.overScrollToIndex(getTargetIndex(it))
            }
        }
    }

    /**
     * Big/small and single/double labels map to their index in those lists. A digit string is
     * offset by the lottery type's first ball, so with a first ball of "1", "7" gives 6. Empty or
     * other strings give 0.
     */
    fun getTargetIndex(openNumber: String): Int {
        return when {
            SpecialBallType.BIG_SMALL.ballList.contains(openNumber) -> {
                SpecialBallType.BIG_SMALL.ballList.indexOf(openNumber)
            }
            SpecialBallType.SINGLE_DOUBLE.ballList.contains(openNumber) -> {
                SpecialBallType.SINGLE_DOUBLE.ballList.indexOf(openNumber)
            }
            else -> {
                val firstBall = lotteryType.ballList.first().toInt()
                if (openNumber.isNotEmpty() && TextUtils.isDigitsOnly(openNumber)) openNumber.toInt() - firstBall else 0
            }
        }
    }
}
