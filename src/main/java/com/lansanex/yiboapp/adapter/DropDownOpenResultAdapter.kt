/*
 * Lists recent lottery draw results in a drop-down. Each row shows a shortened period number, a
 * nested ball list sized for the lottery type and, for non-official PK-type lotteries, a PK info
 * list. The properties are public vars, but nothing here calls notify after they change. The
 * context is taken from the first parent seen in onCreateViewHolder and is later used by the lazy
 * config lookup.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ItemDropDownOpenResultBinding
import com.lansanex.yiboapp.entify.BcLotteryData
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.helper.ThemeHelper

class DropDownOpenResultAdapter(
    var openResultList: List<BcLotteryData>,
    var lotteryType: LotteryType,
    var isOfficial: Boolean,
) : RecyclerView.Adapter<DropDownOpenResultViewHolder>() {

    /**
     * Set once in onCreateViewHolder and reused after that, so isPk10SmallBy11 must not be read
     * before the first view holder exists.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropDownOpenResultViewHolder {
        if (!::context.isInitialized) {
            context = parent.context
        }

        val binding = ItemDropDownOpenResultBinding.inflate(
            LayoutInflater.from(context), parent, false
        )

        return DropDownOpenResultViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return openResultList.size
    }

    override fun onBindViewHolder(holder: DropDownOpenResultViewHolder, position: Int) {
        val data = openResultList[position]
        val binding = holder.binding

        // Only the last six characters of the period are shown; for example, "12345678" becomes
        // "第345678期", and a shorter value is kept whole.
        binding.period.text = "第${data.qiHao.takeLast(6)}期"
        // Text is forced white only for non-color themes; in color themes the layout's own color
        // stays.
        if (!ThemeHelper.isColorTheme()) {
            binding.period.setTextColor(Color.WHITE)
        }

        // 设置球的大小以适应画面所有球号码
        with(binding.lotteryBallRecycleView) {
            // For fill-width types, a grid with one column per ball puts all balls in one row of
            // equal share; for 5 balls that means 5 columns. Other types wrap content and scroll
            // horizontally.
            layoutManager = if (lotteryType.isNeedFillWidth()) {
                GridLayoutManager(context, data.numbers.size)
            } else {
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    (layoutParams as ConstraintLayout.LayoutParams).width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }

            // The third argument is the ball size factor: 1.0 for fill-width types, 0.8 for more
            // than 8 balls and 0.95 otherwise, so 10 balls give 0.8 and 8 give 0.95.
            adapter = LotteryBallAdapter(
                data.numbers,
                LotteryBallInfo(lotteryType = lotteryType, isOfficial = isOfficial, date = data.date),
                if (lotteryType.isNeedFillWidth()) {
                    1.0f
                } else if (data.numbers.size > 8) {
                    0.8f
                } else {
                    0.95f
                }
            )
        }

        // PK info is shown only when isOfficial is false and the type is PK, and is hidden with
        // GONE otherwise so it takes no space.
        val showPkInfo = !isOfficial && lotteryType.isPk()
        with(binding.pkInfoRecycleView) {
            visibility = if (showPkInfo) View.VISIBLE else View.GONE
        }
        if (showPkInfo) {
            binding.pkInfoRecycleView.adapter =
                PkInfoAdapter(data.numbers, lotteryType.isPk10(), isPk10SmallBy11)
        }

        binding.dividerLine.setBackgroundColor(ThemeHelper.getThemeColor(true))
        binding.dividerLineBottom.setBackgroundColor(ThemeHelper.getThemeColor(true))
    }

    /**
     * Returns the period of the first result, taken as the current one, and throws
     * IndexOutOfBoundsException when the list is empty.
     */
    fun getNowQiHao(): String {
        return openResultList[0].qiHao
    }

    /**
     * Read from the JSON config on first access, which happens in onBindViewHolder after context
     * is set, and then cached for the adapter's lifetime.
     */
    private val isPk10SmallBy11: Boolean by lazy {
        UsualMethod.getConfigFromJson(context).bjsc_guanyahe_11.isOn()
    }
}
