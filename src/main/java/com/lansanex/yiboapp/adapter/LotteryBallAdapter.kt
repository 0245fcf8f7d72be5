/*
 * Renders a fixed list of ball strings as lottery balls. For each position, onBindViewHolder
 * copies the shared ballInfo with that position's number. It picks a SpecialBallType by testing
 * the number against each special type's ballList in a fixed order, lets the optional
 * onDetectSpecialBall callback replace that choice, and passes the result to bindLotteryBallView.
 * A click reports the per-position copy and its index.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemLotteryBallBinding
import com.lansanex.yiboapp.enums.LotteryType

class LotteryBallAdapter(
    private val ballNumberList: List<String>,
    private val ballInfo: LotteryBallInfo,
    private val ballSizeScale: Float = 1f,
    private val onDetectSpecialBall: ((type: LotteryType, ball: String, pos: Int) -> SpecialBallType)? = null,
    private val onClickListener: (info: LotteryBallInfo, pos: Int) -> Unit = { _, _ -> },
) : RecyclerView.Adapter<LotteryBallViewHolder>() {

    private lateinit var context: Context
    // Becomes true once any EQUAL ball is bound and is never reset, so that bind and every later
    // bind, including rebinds of earlier positions, pass isSum = true to bindLotteryBallView.
    private var isAlreadyShowEqualSign: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotteryBallViewHolder {
        context = parent.context
        val binding = ItemLotteryBallBinding.inflate(LayoutInflater.from(context), parent, false)
        return LotteryBallViewHolder(binding)
    }

    override fun getItemCount(): Int = ballNumberList.size

    override fun onBindViewHolder(holder: LotteryBallViewHolder, position: Int) {
        val ballInfoByPosition = ballInfo.getNewInstanceByBallNumber(ballNumberList[position])
        ballInfoByPosition.specialBallType = ballNumberList[position].let {
            if (it in SpecialBallType.BIG_SMALL.ballList) {
                SpecialBallType.BIG_SMALL
            } else if (it in SpecialBallType.SINGLE_DOUBLE.ballList) {
                SpecialBallType.SINGLE_DOUBLE
            } else if (it in SpecialBallType.PLUS.ballList) {
                SpecialBallType.PLUS
            } else if (it in SpecialBallType.EQUAL.ballList) {
                isAlreadyShowEqualSign = true
                SpecialBallType.EQUAL
            } else {
                // For K3 lotteries, numbers that match no sign list are NORMAL at positions 0 to 2
                // and K3_SUM from position 3 onward; for example, a fourth plain number at index 3
                // is drawn as a sum ball.
                if (ballInfo.lotteryType.isK3() && position > 2) {
                    SpecialBallType.K3_SUM
                } else {
                    SpecialBallType.NORMAL
                }
            }
        }
        // When given, the callback's result replaces the built-in type entirely, but
        // isAlreadyShowEqualSign may already have been set by the EQUAL check above.
        if (onDetectSpecialBall != null) {
            ballInfoByPosition.specialBallType =
                onDetectSpecialBall.invoke(ballInfo.lotteryType, ballNumberList[position], position)
        }
        holder.binding.bindLotteryBallView(ballInfoByPosition, ballSizeScale, isAlreadyShowEqualSign)

        holder.binding.root.setOnClickListener {
            onClickListener(ballInfoByPosition, position)
        }
    }
}
