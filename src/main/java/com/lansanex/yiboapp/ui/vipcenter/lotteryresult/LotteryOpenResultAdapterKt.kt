/*
 * Shows lottery draw history in a RecyclerView, followed by one load-more footer row. Each row
 * gets the period, the date and one ball view per drawn number, plus, depending on the lottery
 * type, a sum with big/small and odd/even labels. addAll or setList fills dataList and puts the
 * footer at index dataList.size. getItemViewType returns FOOTER there and lotType elsewhere, so
 * row holders, whose ball count is fixed when they are created, are only reused within one lottery
 * type. Six-mark rows colour each ball and show its zodiac from maps shared across rows, and
 * showMore and showNoMore change the text of the most recently created footer.
 */
package com.lansanex.yiboapp.ui.vipcenter.lotteryresult

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ItemLotteryOpenResultBinding
import com.lansanex.yiboapp.databinding.LoadmoreDefaultFooterKtBinding
import com.lansanex.yiboapp.databinding.ViewMarkBinding
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.enums.LotteryType.*
import com.lansanex.yiboapp.extensions.isOff
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.modle.vipcenter.HistoryListBean
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.utils.Utils
import kotlin.math.min

class LotteryOpenResultAdapterKt(private val ctx: Context) :
    RecyclerView.Adapter<LotteryOpenResultViewHolder>() {
    companion object {
        /**
         * View type of the footer row, returned by getItemViewType at footerPosition and tested in
         * onCreateViewHolder.
         */
        const val FOOTER = 999
    }

    private var dataList: ArrayList<HistoryListBean> = ArrayList()
    private var lotType = 0
    /**
     * Binding of the latest footer view created; set in onCreateViewHolder and used by showMore
     * and showNoMore only once it has been set.
     */
    private lateinit var footerBinding: LoadmoreDefaultFooterKtBinding
    /**
     * Index of the footer row, equal to dataList.size after addAll; 0 means getItemCount adds no
     * footer row.
     */
    private var footerPosition = 0
    /**
     * Zodiac label and colour keyed by ball number 1..49, filled on the first six-mark ball bound
     * and again when a row of another year is bound. They are not refilled when lotType changes.
     */
    private val sxMap = mutableMapOf<Int, String?>()
    private val colorMap = mutableMapOf<Int, String?>()
    /**
     * Config is read once, when the adapter is built, so the three switches below keep the values
     * they had at that time.
     */
    private val sysConfig = UsualMethod.getConfigFromJson(ctx)
    private var year = 0
    /**
     * True when the k3_baozi_daXiaoDanShuang setting is off; it enables the triple label for K3
     * rows.
     */
    private val kuaiSanIfOpen = sysConfig.k3_baozi_daXiaoDanShuang.isOff()
    /**
     * When on, a PK10 first-two sum of 11 counts as small instead of 和.
     */
    private val guanYaHeIfOpen = sysConfig.bjsc_guanyahe_11.isOn()
    /**
     * When on, PC_EGG sums of 13 or 14 show 和 for big/small.
     */
    private val pcDDIfOpen = sysConfig.pcdd_daXiaoDanShuang_1314.isOn()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LotteryOpenResultViewHolder {
        return if (viewType == FOOTER) {
            footerBinding =
                LoadmoreDefaultFooterKtBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            LotteryOpenResultViewHolder(
                footerBinding
            )
        } else {
            val binding = ItemLotteryOpenResultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            // Ball views are added once here, one per number in dataList[0], so dataList must hold
            // at least one row when a row holder is created, and the holder keeps that ball count
            // while it is recycled.
            binding.llNum.removeAllViews()
            getBallOnView(binding.llNum)
            LotteryOpenResultViewHolder(
                binding
            )
        }
    }

    override fun onBindViewHolder(holder: LotteryOpenResultViewHolder, position: Int) {
        // The footer holder has no row data and keeps whatever text showMore or showNoMore last
        // set.
        if (position == footerPosition) {
            return
        }
        val bean = dataList[position]
        val numList = Mytools.getNumList(bean.result)
        val binding = holder.binding as ItemLotteryOpenResultBinding
        // The year is stored on the adapter and used when the zodiac map is built. A row of
        // another year empties the map so it is rebuilt for that year.
        val rowYear =
            if (!Utils.isEmptyString(bean.year)) bean.year.toInt() else 0
        if (rowYear != year) {
            sxMap.clear()
        }
        year = rowYear
        binding.txtTerm.text = bean.period
        binding.txtTime.text = bean.date
        val lotteryType = LotteryType.getByLotType(lotType)
        // Runs after year is updated, so a zodiac map rebuilt during this bind uses this row's
        // year.
        bindOpenResultBall(numList, binding)
        var sum = 0
        for (i in numList) {
            sum += i
        }
        when (lotteryType) {
            LHC, LHC_LUCKY, LHC_OTHER, X115, HAPPY -> {
                binding.txtTotal.visibility = View.GONE
                binding.txtBigOrSmall.visibility = View.GONE
                binding.txtFirstsd.visibility = View.GONE
            }
            SSC, FFC, DPC, K3, PC_EGG -> {
                binding.txtTotal.visibility = View.VISIBLE
                binding.txtBigOrSmall.visibility = View.VISIBLE
                binding.txtFirstsd.visibility = View.VISIBLE
                binding.txtTotal.text = "总和：$sum"
                // Example: a K3 draw of 4,4,4 with the switch on shows 豹子 for both labels instead
                // of the sum-based ones.
                if (kuaiSanIfOpen && lotteryType == K3 && numList[0] == numList[1] && numList[0] == numList[2]) {
                    binding.txtBigOrSmall.text = "大小：豹子"
                    binding.txtFirstsd.text = "单双：豹子"
                } else if (pcDDIfOpen && lotteryType == PC_EGG && (sum == 13 || sum == 14)) {
                    binding.txtBigOrSmall.text = "大小：和"
                    binding.txtFirstsd.text =
                        "单双：" + Mytools.getFirstsd(sum)
                } else {
                    // The big/small threshold comes from Mytools, using the lottery type and the
                    // largest number allowed for this many balls.
                    binding.txtBigOrSmall.text =
                        "大小：" + Mytools.getBigOrSmall(
                            lotType, Mytools.getMaxNumFromLotType(
                                lotType,
                                numList.size
                            ), sum
                        )
                    binding.txtFirstsd.text =
                        "单双：" + Mytools.getFirstsd(sum)
                }
            }
            PK10 -> {
                // PK10 and PK6 label the sum of the first two numbers instead of the full sum, so
                // numList needs at least two entries.
                val sum1 = numList[0] + numList[1]
                binding.txtTotal.text = "冠亚和：$sum1"
                // Example: 3 and 8 give 11; with guanYaHeIfOpen off both labels read 和, and with
                // it on 11 falls to small.
                if (!guanYaHeIfOpen && sum1 == 11) {
                    binding.txtBigOrSmall.text = "大小：和"
                    binding.txtFirstsd.text = "单双：和"
                } else if (sum1 <= 11) {
                    binding.txtBigOrSmall.text = "大小：小"
                    binding.txtFirstsd.text = "单双：" + Mytools.getFirstsd(sum1)
                } else {
                    binding.txtBigOrSmall.text = "大小：大"
                    binding.txtFirstsd.text = "单双：" + Mytools.getFirstsd(sum1)
                }
            }
            PK6 -> {
                val sum1 = numList[0] + numList[1]
                binding.txtTotal.text = "冠亚和：$sum1"
                // PK6 splits at 7: 2 and 5 give 7, which is small; 3 and 5 give 8, which is big.
                if (sum1 <= 7) {
                    binding.txtBigOrSmall.text = "大小：小"
                    binding.txtFirstsd.text = "单双：" + Mytools.getFirstsd(sum1)
                } else {
                    binding.txtBigOrSmall.text = "大小：大"
                    binding.txtFirstsd.text = "单双：" + Mytools.getFirstsd(sum1)
                }
            }
            else -> {

            }
        }
    }

    override fun getItemCount(): Int {
        // Counts the rows plus one footer when footerPosition is nonzero, so an empty list gives 0
        // items and no footer.
        return if (footerPosition != 0) {
            dataList.size + 1
        } else {
            dataList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == footerPosition) {
            FOOTER
        } else {
            lotType
        }
    }

    private fun bindOpenResultBall(resultBall: List<Int>, binding: ItemLotteryOpenResultBinding) {
        val linearLayout = binding.llNum
        // min keeps both indexes in range when the row's number count differs from the ball views
        // made at creation; views past count are not rebound.
        val count = min(linearLayout.childCount, resultBall.size)
        for (i in 0 until count) {
            val itemChild = linearLayout.getChildAt(i)
            applyResultBall(itemChild, resultBall[i])
        }
    }

    private fun getBallOnView(llNum: LinearLayout) {
        val openResult = Mytools.getNumList(dataList[0].result)
        for (i in openResult.indices) {
            val itemView = View.inflate(ctx, R.layout.view_mark, null)
            val mVBinding = ViewMarkBinding.bind(itemView)
            llNum.addView(mVBinding.root)
        }
    }

    private fun applyResultBall(resultBallView: View, resultNum: Int) {
        // Pads to two digits: 7 becomes 07, while 12 stays 12.
        val num = if (resultNum > 9) resultNum.toString() else "0$resultNum"
        val lotteryType = LotteryType.getByLotType(lotType)
        val binding = ViewMarkBinding.bind(resultBallView)
        binding.txtBallNum.text = num
        if (lotteryType == LHC || lotteryType == LHC_LUCKY || lotteryType == LHC_OTHER) { //六合彩
            // Both maps are filled together for 1..49 from the adapter's year; a ball outside
            // 1..49 gets no zodiac text and the default background.
            if (sxMap.isEmpty() || colorMap.isEmpty()) {
                for (i in 1..49) {
                    val num2 = if (i > 9) i.toString() else "0$i"
                    sxMap[i] = Mytools.getShenxiaoFromNumberAndBenmingYear(
                        ctx,
                        num2,
                        year
                    )
                    // A number found in neither the blue nor the green resource array is marked
                    // red.
                    if (ctx.resources.getStringArray(R.array.array_blue_ball)
                            .contains(num2)
                    ) {
                        colorMap[i] = "blue"
                    } else if (ctx.resources.getStringArray(R.array.array_green_ball)
                            .contains(num2)
                    ) {
                        colorMap[i] = "green"
                    } else {
                        colorMap[i] = "red"
                    }
                }
            }
            if (colorMap[resultNum] == "blue") {
                binding.txtBallNum.setBackgroundResource(R.drawable.ballon_blue)
            } else if (colorMap[resultNum] == "green") {
                binding.txtBallNum.setBackgroundResource(R.drawable.ballon_green)
            } else {
                binding.txtBallNum.setBackgroundResource(R.drawable.shape_ballon_lottery_result)
            }
            binding.txtZodiac.visibility = View.VISIBLE
            binding.txtZodiac.text = sxMap[resultNum]
        }
    }

    fun addAll(list: List<HistoryListBean>) {
        // No change notification is sent here or in clear, setList or setLotType, so the caller
        // has to notify the RecyclerView.
        dataList.addAll(list)
        footerPosition = dataList.size
    }

    fun clear() {
        // footerPosition is reset here, so after clear() alone getItemCount counts no footer row.
        dataList.clear()
        footerPosition = 0
    }

    fun setList(list: List<HistoryListBean>) {
        clear()
        addAll(list)
    }

    fun setLotType(lotType: Int) {
        // Takes effect for view types and ball handling from the next create or bind onward.
        this.lotType = lotType
    }

    fun showMore() {
        // These calls do nothing until a footer holder has been created.
        if (::footerBinding.isInitialized) {
            footerBinding.loadmoreDefaultFooterTv.text = "正在加载中..."
            footerBinding.loadmoreDefaultFooterProgressbar.visibility = View.VISIBLE
        }
    }

    fun showNoMore() {
        if (::footerBinding.isInitialized) {
            footerBinding.loadmoreDefaultFooterTv.text = "已经加载完毕"
            footerBinding.loadmoreDefaultFooterProgressbar.visibility = View.GONE
        }
    }

}
