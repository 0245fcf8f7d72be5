/*
 * Fills the last-draw header on betting and forum screens from the newest draw record.
 * upViewByLastResult picks the ball list and placeholder from whichever of three binding types it
 * gets, splits the comma-separated numbers and shows either the list or the placeholder. When
 * numbers exist it calls updateLastOpenResult, which adds derived entries per lottery type, picks
 * a layout manager and sizes the balls. Those entries are a PK info list, K3 sum and size/parity
 * labels, or a "+" for LHC. Any other binding type makes both methods return without changes.
 */
package com.lansanex.yiboapp.delegate

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.adapter.OpenResultLotteryBallAdapter
import com.lansanex.yiboapp.adapter.PkInfoAdapter
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ActivityBetBinding
import com.lansanex.yiboapp.databinding.ActivityBetSimpleBinding
import com.lansanex.yiboapp.databinding.ViewForumArticleContentHeaderBinding
import com.lansanex.yiboapp.entify.BcLotteryData
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.extensions.getDp
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.ui.bet.BetPresenter
import kotlin.jvm.JvmStatic
import kotlin.math.max

/**
 * 上期开奖结果
 */
class LastOpenResultDelegate {
    companion object {
        @JvmStatic
        fun upViewByLastResult(context: Context, binding: Any, presenter: BetPresenter, lotteryData: List<BcLotteryData>?) {


            // Gives a pair of ball list and empty placeholder; the forum header uses
            // lastOpenResultMsg as its placeholder.
            val (openResultRecyclerView, emptyOpenNumber) = when (binding) {
                is ActivityBetSimpleBinding -> {
                    binding.lastOpenResultRecycleView to binding.emptyOpenNumer
                }
                is ActivityBetBinding -> {
                    binding.betHeader.lastOpenResultRecycleView to binding.betHeader.emptyOpenNumer
                }
                is ViewForumArticleContentHeaderBinding -> {
                    binding.lastOpenResultRecycleView to binding.lastOpenResultMsg
                }

                else -> return
            }

            // Only the first record is used; a null or empty list falls back to a default
            // BcLotteryData.
            val lastDraw: BcLotteryData = lotteryData?.firstOrNull() ?: BcLotteryData()
            // A null haoMa gives an empty list, which hides the ball list.
            val openNumberList = lastDraw.haoMa?.split(",") ?: listOf<String>()


            openResultRecyclerView.visibility = if (openNumberList.isNotEmpty()) VISIBLE else GONE
            // The placeholder takes the opposite visibility, so exactly one of the two is shown.
            emptyOpenNumber.visibility = if (openResultRecyclerView.visibility == VISIBLE) GONE else VISIBLE


            if (openNumberList.isNotEmpty()) {
                // A mutable copy is passed because updateLastOpenResult appends derived entries to
                // it.
                updateLastOpenResult(context, binding, presenter, openNumberList.toMutableList(), lastDraw.date)
            }
        }

        private fun updateLastOpenResult(context: Context, binding: Any, presenter: BetPresenter, openNumberList: MutableList<String>, date: Long) {
            // Same binding dispatch as above, now also taking the info list and the period view,
            // whose width sizes LHC balls.
            val (openResultRecyclerView, pkInfoRecycleView, qiHao) = when (binding) {
                is ActivityBetSimpleBinding -> {
                    Triple(binding.lastOpenResultRecycleView, binding.pkInfoRecycleView, binding.qihao)
                }
                is ActivityBetBinding -> {
                    Triple(binding.betHeader.lastOpenResultRecycleView, binding.betHeader.pkInfoRecycleView, binding.betHeader.lastQihao)
                }
                is ViewForumArticleContentHeaderBinding -> {
                    Triple(binding.lastOpenResultRecycleView, binding.lastOpenResultInfoRecycleView, binding.lastOpenResultPeriod)
                }

                else -> return
            }

            val type = LotteryType.getByLotType(presenter.cpTypeCode)

            if (openNumberList.isEmpty()) return

            //判断是否是PK拾
            val pk = !presenter.isOfficial() && type.isPk()
            pkInfoRecycleView.visibility = if (pk) VISIBLE else GONE

            if (pk) {
                // The bjsc_guanyahe_11 switch is passed to PkInfoAdapter together with whether the
                // type is PK10.
                val confPk10 = isOn(UsualMethod.getConfigFromJson(context).bjsc_guanyahe_11)

                val adapter = PkInfoAdapter(openNumberList, type.isPk10(), confPk10)
                pkInfoRecycleView.adapter = adapter

            } else if (type.isK3()) {
                val confK3 = isOn(UsualMethod.getConfigFromJson(context).k3_baozi_daXiaoDanShuang)

                // Requires at least three numeric entries; otherwise indexing or toInt throws.
                val first = openNumberList[0].toInt()
                val second = openNumberList[1].toInt()
                val third = openNumberList[2].toInt()
                val sum = first + second + third
                openNumberList.add(sum.toString())
                // Example: 2,3,6 gives sum 11, so 11, 大, 单 are appended. 4,4,4 with the switch off
                // gives 12, 豹, 豹 instead of size and parity.
                if (!confK3 && (first == second && first == third)) {
                    openNumberList.add("豹")
                    openNumberList.add("豹")
                } else {
                    openNumberList.add(if (sum > 10) "大" else "小")
                    openNumberList.add(if (sum % 2 == 0) "双" else "单")
                }
            }

            // Default ball diameter; only LHC recomputes it.
            var ballSize = 32.getDp()

            if (type.isLhc()) {
                //六合彩需要在六个数字+号
                openNumberList.add(openNumberList.size - 1, "+")
                // Integer math: width 800 with 8 entries gives 100 + 50/8 = 106. A width of 0
                // before layout falls back to 32dp.
                val ballWidth = qiHao.width / openNumberList.size
                //最小直径为32dp
                ballSize = max(ballWidth + ((ballWidth / 2) / openNumberList.size), 32.getDp())
            }
            // Types that fill the width spread entries over one grid row with a column each; other
            // types scroll horizontally and wrap their content.
            if (type.isNeedFillWidth()) {
                openResultRecyclerView.layoutManager = GridLayoutManager(context, openNumberList.size)
                openResultRecyclerView.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                openResultRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                openResultRecyclerView.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT

            }
            val adapter = OpenResultLotteryBallAdapter(openNumberList, type, presenter.isOfficial(), date,ballSize)
            adapter.updateOpenNumberLotteryBall(openNumberList)

            openResultRecyclerView.adapter = adapter
        }
    }
}
