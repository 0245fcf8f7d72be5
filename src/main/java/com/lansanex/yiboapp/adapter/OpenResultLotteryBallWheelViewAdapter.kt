/*
 * Supplies a wheel picker with one lottery ball view for each number in the given ball info's full
 * ball list. A recycled view is reused when the wheel passes one in. Each row is bound from the
 * ball info that getNewInstanceByBallNumber derives for that number.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvino.widget.datapickdialog.adapters.AbstractWheelAdapter
import com.lansanex.yiboapp.databinding.ItemLotteryBallBinding

class OpenResultLotteryBallWheelViewAdapter(private val ballInfo: LotteryBallInfo) : AbstractWheelAdapter() {

    override fun getItemsCount(): Int {
        return ballInfo.lotteryTypeAllBallList.size
    }

    override fun getItem(index: Int, cachedView: View?, parent: ViewGroup): View {

        val context = parent.context
        val view = cachedView ?: ItemLotteryBallBinding.inflate(LayoutInflater.from(context), parent, false).root

        // Binding the root view, rather than keeping the inflate result, lets one path handle both
        // a recycled cachedView and a freshly inflated root.
        val binding = ItemLotteryBallBinding.bind(view)
        // The index must be below getItemsCount().
        val number: String = ballInfo.lotteryTypeAllBallList[index]

        val ball: LotteryBallInfo = ballInfo.getNewInstanceByBallNumber(number)
        binding.bindLotteryBallView(ball)
        return view
    }

}
