/*
 * Shows past draw results in a RecyclerView: position 0 is a column header, positions 1 to n are
 * draws from dataList, and one footer after them shows load-more state. Callers must set the type
 * with setLotteryType and fill rows with setList or addAll before rows are created, because each
 * row holder builds as many ball views as the first draw has numbers. onCreateViewHolder builds
 * those ball views for the lottery type. onBindViewHolder fills them and derives the sum,
 * big/small and odd/even columns, with some rules switched by site config flags. showMore and
 * showNoMore change the footer through its kept binding.
 */
package com.lansanex.yiboapp.ui.vipcenter.lotteryresult

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.anuo.immodule.utils.SysConfig
import com.norvino.widget.skinlibrary.base.SkinBaseActivity
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.LotteryBallAdapter
import com.lansanex.yiboapp.adapter.LotteryBallInfo
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ItemLotteryResultNewBinding
import com.lansanex.yiboapp.databinding.ItemLotteryResultNewHeaderBinding
import com.lansanex.yiboapp.databinding.LoadmoreDefaultFooterKtBinding
import com.lansanex.yiboapp.databinding.ViewMarkBinding
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.extensions.isOff
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.modle.vipcenter.HistoryListBean
import com.lansanex.yiboapp.utils.Mytools
import java.text.SimpleDateFormat
import java.util.Locale

class CQLotteryAdapterNewKt(private val context: Context) : RecyclerView.Adapter<CQViewHolder>() {
    /**
     * Last row binding inflated. The next row creation reads its laid-out widths and copies them
     * onto the header columns.
     */
    private var binding: ItemLotteryResultNewBinding? = null
    /**
     * Kept so that row widths can be copied onto the header after it is inflated.
     */
    private var headerBinding: ItemLotteryResultNewHeaderBinding? = null
    /**
     * Kept so that showMore and showNoMore can change the footer text after it is inflated.
     */
    private var footerBinding: LoadmoreDefaultFooterKtBinding? = null
    private lateinit var lotteryType: LotteryType
    private var dataList: ArrayList<HistoryListBean> = ArrayList()
    /**
     * Adapter position of the footer, equal to 1 plus the row count. The value 1 means no rows,
     * and getItemCount then reports 0, so neither the header nor the footer appears.
     */
    private var footerPosition = 1
    private var year = 0
    private var isYearChange = false
    private val sxMap = mutableMapOf<Int, String>()
    private val colorMap = mutableMapOf<Int, String>()
    /**
     * Chooses between the two LHC ball drawable sets used by betLhcRed, betLhcBlue and
     * betLhcGreen.
     */
    private val isNew :Boolean = isOn(UsualMethod.getConfigFromJson(context).use_lhc_optimise_icons)
    private val sysConfig: SysConfig = UsualMethod.getConfigFromJson(context)
    /**
     * These flags are read once when the adapter is built. The K3 triple rule in onBindViewHolder
     * applies when k3_baozi_daXiaoDanShuang is off.
     */
    private val kuaiSanIfOpen = isOff(sysConfig.k3_baozi_daXiaoDanShuang)
    private val guanYaHeIfOpen = isOn(sysConfig.bjsc_guanyahe_11)
    private val pcDDIfOpen = isOn(sysConfig.pcdd_daXiaoDanShuang_1314)
    private val singleSmall: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_small_single)
    private val doubleBig: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_big_double)
    private val peace: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_peace)
    private val baozi: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_baozi)
    private val betLhcRed: Drawable? = if (isNew)ContextCompat.getDrawable(context, R.drawable.bet_lhc_red)else ContextCompat.getDrawable(context, R.drawable.bet_lhc_red_old)
    private val betLhcBlue: Drawable? = if (isNew)ContextCompat.getDrawable(context, R.drawable.bet_lhc_blue)else ContextCompat.getDrawable(context, R.drawable.bet_lhc_blue_old)
    private val betLhcGreen: Drawable? = if (isNew)ContextCompat.getDrawable(context, R.drawable.bet_lhc_green)else ContextCompat.getDrawable(context, R.drawable.bet_lhc_green_old)
    /**
     * All rows use lotteryType.lotType as their view type, so every row shares one holder layout.
     * Because lotteryType is lateinit, setLotteryType must run before any row is queried.
     */
    override fun getItemViewType(position: Int): Int {
        if (0 == position) return HEADER
        if (position == footerPosition) return FOOTER
        return lotteryType.lotType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CQViewHolder {
        if (viewType == HEADER) {
            headerBinding = ItemLotteryResultNewHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CQViewHolder(headerBinding!!)
        } else if (viewType == FOOTER) {
            footerBinding = LoadmoreDefaultFooterKtBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CQViewHolder(footerBinding!!)
        }
        // headerBinding must already be inflated here. Widths are 0 until a view has been laid
        // out, so the header columns follow the previous row's measured widths. The prize column
        // also takes the width of the LHC recycler view.
        binding?.let {
            if (it.llOpenPrize.getWidth() != headerBinding?.tvOpenPrize!!.getWidth()) {//宽度不对齐处理
                headerBinding!!.tvNumber.width = it.tvNumber.getWidth()
                headerBinding!!.tvOpenPrize.width = it.llOpenPrize.getWidth() + it.openNumberRecycleView.width
                headerBinding!!.tvSumValue.width = it.tvSumValue.getWidth()
                headerBinding!!.tvBigSmall.width = it.llBigSmall.getWidth()
                headerBinding!!.tvSingleDouble.width = it.llSingleDouble.getWidth()
            }
        }


        // Every row holder gets its own ball views. Sizes are converted from dp, but the
        // setMargins values are raw pixels.
        binding = ItemLotteryResultNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        var width: Int = this.dp2px(25F)
        var height: Int = this.dp2px(25F)
        // A single params instance is shared by every ball view in this holder.
        var params: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(width, height)
        params.setMargins(4, 0, 4, 0)
        binding!!.let {
            it.llOpenPrize.removeAllViews()
            when (lotteryType) {
                LotteryType.PK10, LotteryType.PK6 -> {
                    params.setMargins(1, 0, 1, 0)
                    params.height = this.dp2px(21F)
                    params.width = this.dp2px(21F)
                    this.addBallView(it.llOpenPrize,params)
                }
                // LHC balls are view_mark layouts with their own layout params, so the computed
                // params are not used here.
                LotteryType.LHC_OTHER,LotteryType.LHC_LUCKY,LotteryType.LHC, -> {
                    this.addBallView(it.llOpenPrize)
                }

                LotteryType.HAPPY -> {
                    params.setMargins(1, 0, 1, 0)
                    params.height = this.dp2px(24F)
                    params.width = this.dp2px(24F)
                    this.addBallView(it.llOpenPrize,params)
                }
                else -> {
                    this.addBallView(it.llOpenPrize,params)
                }
            }
            return CQViewHolder(it)
        }

    }


    override fun onBindViewHolder(holder: CQViewHolder, position: Int) {
        if (position == 0 || position == footerPosition) return//0 header 不用数据
        // Data rows start at adapter position 1 because of the header.
        var historyListBean: HistoryListBean = dataList[position - 1]
        var period: String = historyListBean.period
        // Only the last four characters of the period are shown, so "123456789" displays as
        // "6789".
        if (historyListBean.period.length > 4) {
            period = historyListBean.period.substring(historyListBean.period.length - 4)
        }
        (holder.binding as ItemLotteryResultNewBinding).let {
            it.tvNumber.text = period
            // A row not yet drawn shows no balls or totals, also on a holder that showed another row.
            if (TextUtils.isEmpty(historyListBean.getResult())) {
                it.llOpenPrize.visibility = View.INVISIBLE
                it.openNumberRecycleView.visibility = View.GONE
                setInfoViewVisibility(it, View.INVISIBLE)
                return
            }
            it.llOpenPrize.visibility = View.VISIBLE
            val numList: List<Int> = Mytools.getNumList(historyListBean.getResult())
            // Used as the big/small threshold in the general case. It depends on both the lottery
            // type and how many numbers were drawn.
            val maxNumFromLotType = Mytools.getMaxNumFromLotType(lotteryType.lotType, numList.size)
            // Any draw with a result must have at least three numbers, or these reads throw.
            val first = numList.get(0)
            val second = numList.get(1)
            val third = numList.get(2)
            var sum: Int = 0
            for (i: Int in numList) {
                sum += i
            }

            // The recycler view only shows LHC draws. Other types use the ball views in
            // llOpenPrize.
            it.openNumberRecycleView.visibility = if (lotteryType.isLhc())View.VISIBLE else View.GONE
            when (lotteryType) {
                LotteryType.LHC_OTHER, LotteryType.LHC_LUCKY, LotteryType.LHC, -> {
                    this.setInfoViewVisibility(it, View.GONE)
                    it.llOpenPrize.visibility = View.GONE

                    // LHC rows hide the columns and balls and pass a new ball adapter instead. The
                    // raw split strings get "+" inserted before the last one, so "1,2,3,4,5,6,7"
                    // becomes 1…6, "+", 7. The draw date is parsed with the pattern to
                    // milliseconds, and the current time is used when the parse gives null.
                    val adapter = LotteryBallAdapter(
                            ballNumberList=run {
                                val list = historyListBean.result.split(",").toMutableList()
                                list.add(list.size -1,"+")
                                list
                            },
                            ballInfo = LotteryBallInfo(
                                    lotteryType =lotteryType,
                                    date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA).parse(historyListBean.date)?.time?: System.currentTimeMillis()
                            )
                    )
                    it.openNumberRecycleView.adapter = adapter
                }
                // These types show balls but no sum or big/small columns. The texts below are
                // still set on the hidden views.
                LotteryType.HAPPY, LotteryType.X115 -> {
                    this.bindOpenResultBall(numList, it!!)
                    this.setInfoViewVisibility(it!!, View.GONE)
                }
                else -> {
                    this.bindOpenResultBall(numList, it!!)
                    this.setInfoViewVisibility(it!!, View.VISIBLE)
                }
            }

            // PK10 uses the sum of the first two numbers. A single digit is padded with two thin
            // spaces on each side, for example 3+5 gives 8 with two spaces each side. Two digits
            // get one space each side.
            if (lotteryType == LotteryType.PK10) {
                val intValue = numList.get(0) + numList.get(1)
                val string = context.resources.getString(R.string.thin_space)
                if (intValue < 10) {
                    it.tvSumValue.text = string + string + intValue + string + string
                } else {
                    it.tvSumValue.text = string + intValue + string
                }

                // If the guanyahe flag is on, any sum of 11 or less is small. If the flag is off,
                // exactly 11 shows "和" in both columns, for example 1+10. Otherwise larger sums go
                // to getBigOrSmall with 19 as its threshold argument.
                if (guanYaHeIfOpen && intValue <= 11) {
                    it.tvBigSmall.text = "小"
                    it.tvSingleDouble.text = Mytools.getFirstsd(intValue)
                } else if (!guanYaHeIfOpen && intValue == 11) {
                    it.tvBigSmall.text = "和"
                    it.tvSingleDouble.text = "和"
                } else if (!guanYaHeIfOpen && intValue < 11) {
                    it.tvBigSmall.text = "小"
                    it.tvSingleDouble.text = Mytools.getFirstsd(intValue)
                } else {
                    it.tvBigSmall.text = Mytools.getBigOrSmall(
                            lotteryType.lotType,
                            19,
                            intValue
                    )
                    it.tvSingleDouble.text = Mytools.getFirstsd(intValue)
                }
            } else if (lotteryType == LotteryType.PK6) {
                // PK6 also sums the first two numbers and pads a single digit with one thin space
                // on each side. Sums up to 7 are small and larger ones are big.
                val intValue = numList.get(0) + numList.get(1)
                val string = context.resources.getString(R.string.thin_space)
                val toString = intValue.toString()
                if (toString.length < 2) {
                    it.tvSumValue.text = string + toString + string
                } else {
                    it.tvSumValue.text = toString
                }
                if (intValue <= 7) {
                    it.tvBigSmall.text = "小"
                    it.tvSingleDouble.text = Mytools.getFirstsd(intValue)
                } else {
                    it.tvBigSmall.text = "大"
                    it.tvSingleDouble.text = Mytools.getFirstsd(intValue)
                }
            } else {
                // A K3 draw with three equal numbers shows "豹" in both columns when that rule
                // applies. A PC_EGG sum of 13 or 14 shows "和" for big/small when its flag is on.
                // Every other draw uses the full sum against maxNumFromLotType, and sums below 10
                // get one thin space on each side.
                if (kuaiSanIfOpen && lotteryType == LotteryType.K3 && first == second && first == third) {
                    it.tvBigSmall.text = "豹"
                    if (sum < 10) {
                        val string = context.resources.getString(R.string.thin_space)
                        it.tvSumValue.text = string + sum + string
                    } else {
                        it.tvSumValue.text = sum.toString()
                    }
                    it.tvSingleDouble.text = "豹"
                } else if (pcDDIfOpen && lotteryType == LotteryType.PC_EGG && (sum == 13 || sum == 14)) {
                    it.tvSumValue.text = sum.toString()
                    it.tvBigSmall.text = "和"
                    it.tvSingleDouble.text = Mytools.getFirstsd(sum)
                } else {
                    if (sum < 10) {
                        val string = context.resources.getString(R.string.thin_space)
                        it.tvSumValue.text = string + sum + string
                    } else {
                        it.tvSumValue.text = sum.toString()
                    }
                    it.tvBigSmall.text = Mytools.getBigOrSmall(
                            lotteryType.lotType,
                            maxNumFromLotType,
                            sum
                    )
                    it.tvSingleDouble.text = Mytools.getFirstsd(sum)
                }
            }

            // Backgrounds are chosen from the text just shown, not from the numbers. Any text not
            // listed, including empty text, falls back to the small style.
            val s = it.tvBigSmall.text.toString()

            when (s) {
                "小" -> it.tvBigSmall.background = singleSmall
                "大" -> it.tvBigSmall.background = doubleBig
                "和" -> it.tvBigSmall.background = peace
                "豹" -> it.tvBigSmall.background = baozi
                else -> it.tvBigSmall.background = singleSmall
            }

            // In the odd/even column, a "和" falls to the else branch and gets the double
            // background.
            val s1 = it.tvSingleDouble.text.toString()
            when (s1) {
                "单" -> it.tvSingleDouble.background = singleSmall
                "双" -> it.tvSingleDouble.background = doubleBig
                "豹" -> it.tvSingleDouble.background = baozi
                else -> it.tvSingleDouble.background = doubleBig
            }
            // Rows alternate backgrounds by position parity, so the first draw at position 1 gets
            // color_chart_bg. The skin library registers the view so that its colour follows skin
            // changes. The context must be a SkinBaseActivity.
            if (position % 2 == 0) {
                (context as SkinBaseActivity).dynamicAddView(it.llItemBg, "background", R.color.color_cutting_line_wide)
            } else {
                (context as SkinBaseActivity).dynamicAddView(it.llItemBg, "background", R.color.color_chart_bg)
            }
        }
    }

    override fun getItemCount(): Int {
        // With n rows the count is n+2: header, rows and footer. With no rows the count is 0.
        return if (footerPosition != 1) dataList.size + 2 else dataList.size
    }

    /**
     * The footer moves down by the number of rows added. This method does not notify the
     * RecyclerView, so the caller must.
     */
    fun addAll(list: List<HistoryListBean>) {
        dataList.addAll(list)
        footerPosition += list.size
    }

    /**
     * Resets to the empty state, in which getItemCount returns 0. No change is notified.
     */
    fun clear() {
        dataList.clear()
        footerPosition = 1
    }

    fun setList(list: List<HistoryListBean>) {
        clear()
        addAll(list)
    }

    private fun bindOpenResultBall(resultBall: List<Int>, binding: ItemLotteryResultNewBinding) {
        // Only the first min(views, numbers) balls are updated. Extra numbers are ignored, and
        // extra views keep what they showed before.
        val min = Math.min(binding.llOpenPrize.childCount, resultBall.size)
        (0..<min).forEach {
            val childAt = binding.llOpenPrize.getChildAt(it)
            this.applyResultBall(childAt, resultBall[it])
        }
    }

    fun setLotteryType(i: Int) {
        lotteryType = LotteryType.getByLotType(i)
    }

    private fun addBallView(llOpenPrize: LinearLayout, layoutParams: ViewGroup.LayoutParams) {
        // The first draw sets the ball count for every row holder, so dataList must not be empty
        // when rows are created.
        val list = Mytools.getNumList(dataList[0].result)
        for (i in list.indices) {
            val textView = TextView(context)
            textView.textSize = 16F
            textView.gravity = Gravity.CENTER
            textView.setTextColor(Color.WHITE)
            textView.layoutParams = layoutParams
            textView.background = ContextCompat.getDrawable(context, R.drawable.shape_ballon_lottery_result)
            llOpenPrize.addView(textView)
        }
    }
    private fun addBallView(llOpenPrize: LinearLayout) {
        val list = Mytools.getNumList(dataList[0].result)
        for (i in list.indices) {
            val binding: ViewMarkBinding = ViewMarkBinding.bind(View.inflate(context, R.layout.view_mark, null))
            // The plus sign appears on the second-to-last ball. With 7 numbers that is index 5,
            // which marks the last number as the extra one.
            if (list.size - i == 2) {
                binding.tvAdd.visibility = View.VISIBLE
            }
            binding.txtZodiac.visibility = View.VISIBLE
            binding.txtBallNum.setTextColor(ContextCompat.getColor(context, R.color.black))
            llOpenPrize.addView(binding.root)
        }
    }

    /**
     * Styles one ball view according to the lottery type. For LHC, the colour comes from colorMap,
     * where "blue" and "green" pick those drawables and anything else, including no entry, gives
     * red.
     */
    private fun applyResultBall(resultBallView: View, resultNum: Int) {
        when (lotteryType) {
            LotteryType.LHC_OTHER, LotteryType.LHC,LotteryType.LHC_LUCKY -> {
                val binding = ViewMarkBinding.bind(resultBallView)
                val s: String = resultNum.toString()
                if (colorMap[resultNum] == "blue") {
                    binding.txtBallNum.background = betLhcBlue
                } else if (colorMap[resultNum] == "green") {
                    binding.txtBallNum.background = betLhcGreen
                } else {
                    binding.txtBallNum.background = betLhcRed
                }
                binding.txtZodiac.text = sxMap[resultNum]
                binding.txtBallNum.text = s
            }
            LotteryType.PK10, LotteryType.PK6 -> {
                // PK10 and PK6 balls show only a numbered background image. Numbers outside 1 to
                // 10 leave the background unchanged and set no text.
                when (resultNum) {
                    1 -> resultBallView.setBackgroundResource(R.drawable.sc_01_title)
                    2 -> resultBallView.setBackgroundResource(R.drawable.sc_02_title)
                    3 -> resultBallView.setBackgroundResource(R.drawable.sc_03_title)
                    4 -> resultBallView.setBackgroundResource(R.drawable.sc_04_title)
                    5 -> resultBallView.setBackgroundResource(R.drawable.sc_05_title)
                    6 -> resultBallView.setBackgroundResource(R.drawable.sc_06_title)
                    7 -> resultBallView.setBackgroundResource(R.drawable.sc_07_title)
                    8 -> resultBallView.setBackgroundResource(R.drawable.sc_08_title)
                    9 -> resultBallView.setBackgroundResource(R.drawable.sc_09_title)
                    10 -> resultBallView.setBackgroundResource(R.drawable.sc_10_title)
                }
            }
            LotteryType.HAPPY -> UsualMethod.renderFarmBgForNumber(resultBallView, resultNum.toString())
            LotteryType.K3 -> UsualMethod.renderKuai3BgForNumber(resultBallView as TextView, resultNum.toString())
            else ->{
                if (resultBallView is TextView) {
                    resultBallView.text = resultNum.toString()
                }
            }
        }
    }

    private fun dp2px(dp: Float): Int {
        val displayMetrics = context.resources.displayMetrics
        // Adding 0.5 rounds to the nearest pixel. For example, 25dp at density 1.5 gives
        // 37.5+0.5=38 → 38 px.
        return (dp * displayMetrics.density + 0.5f).toInt()
    }

    private fun setInfoViewVisibility(it: ItemLotteryResultNewBinding, visibility: Int) {
        // The visibility only changes when the row root has the ll_item_bg id.
        if (it.root.id == R.id.ll_item_bg) {
            it.tvSumValue.visibility = visibility
            it.tvBigSmall.visibility = visibility
            it.llBigSmall.visibility = visibility
            it.tvSingleDouble.visibility = visibility
            it.llSingleDouble.visibility = visibility
        }
    }

    fun showMore() {
        // Does nothing until a footer holder has been created. It changes the most recently
        // inflated footer.
        footerBinding?.let {
            it.loadmoreDefaultFooterTv.text = "正在加载中..."
            it.loadmoreDefaultFooterProgressbar.visibility = View.VISIBLE
        }
    }

    fun showNoMore() {
        footerBinding?.let {
            it.loadmoreDefaultFooterTv.text = "已经加载完毕"
            it.loadmoreDefaultFooterProgressbar.visibility = View.GONE
        }
    }

    companion object {
        const val HEADER = 0
        const val FOOTER = 999
    }
}
