/*
 * Shows a list of PeilvWebResult odds as grid cells. Each cell shows the bet number as one to
 * three lottery balls or as plain text, plus the odds figures and, in normal mode, an amount
 * input. onCreateViewHolder builds each cell and attaches one text watcher that writes typed
 * amounts back into whichever item the cell holds. onBindViewHolder sets the play flags from the
 * item's playCode, calls adjustLayout to pick the visible views and constraints, then fills the
 * balls, input, click handlers and odds text. Selection and amount are stored on the
 * PeilvWebResult items, and changes go to oddsSelectedListener with indexOfSubPlay, the position
 * and tmb3Number.
 */
package com.lansanex.yiboapp.ui.bet

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvino.widget.datapickdialog.adapters.AbstractWheelAdapter
import com.lansanex.yiboapp.adapter.LotteryBallInfo
import com.lansanex.yiboapp.helper.LotteryHelper.bindLotteryBallView
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ItemLotteryBallBinding
import com.lansanex.yiboapp.databinding.ItemOddsGridBinding
import com.lansanex.yiboapp.databinding.ViewTmb3ChooseBumberBinding
import com.lansanex.yiboapp.entify.PeilvWebResult
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.extensions.dp
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.extensions.setCursorDrawableColor
import com.lansanex.yiboapp.helper.LotteryHelper
import com.lansanex.yiboapp.helper.ThemeHelper.getAlphaThemeColor
import com.lansanex.yiboapp.helper.ThemeHelper.getThemeColor
import com.lansanex.yiboapp.helper.ThemeHelper.getThemeColorTintList
import com.lansanex.yiboapp.helper.ThemeHelper.isBlurTheme
import com.lansanex.yiboapp.helper.ThemeHelper.tintThemeColor
import com.lansanex.yiboapp.listener.NumbetSelectListener
import com.lansanex.yiboapp.utils.Utils
import kotlin.math.floor

/**
 * 统一的赔率网格适配器 (使用简单的 Holder)
 * 这个适配器知道如何处理单个球、三个小球以及生肖玩法的文本显示。
 */
class OddsGridAdapter(
    // --- 依赖项 ---
    private val oddsList: List<PeilvWebResult>,
    private val indexOfSubPlay: Int = 0,
    private val isNormalMode: Boolean = false,
    private val spanCount: Int = 2,
    private var oddsSelectedListener: NumbetSelectListener? = null
) : RecyclerView.Adapter<OddsGridViewHolder>() {
    /**
     * Read once from the config JSON when the context is first captured in onCreateViewHolder, and
     * then reused for every cell. It decides whether the minimum odds line is shown for ordinary
     * plays.
     */
    private var isShowMinOdd = false
    /**
     * isGyh, isGyz and isTmb3 are adapter-wide and are recomputed on every full bind from that
     * item's playCode, so they describe the most recently bound item. adjustLayout reads them, so
     * they must be set before it runs.
     */
    var isGyh = false
    private lateinit var context: Context
    var isGyz = false
    var isTmb3 = false
    /**
     * Holds three comma-separated wheel indices, such as "1,2,3". The picker splits it to set its
     * starting positions, confirm rebuilds it, and it is passed with every listener call.
     */
    var tmb3Number = ""


    /**
     * This stays false while onBindViewHolder calls setText, so filling the input from the model
     * does not write back into the model or notify the listener. It is set to true afterwards so
     * that typing by the user is handled.
     */
    private var isKeepTextWatcher = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OddsGridViewHolder {
        // The context comes from the first parent only, and the min-odd setting is loaded at the
        // same moment. The bottom sheet and theme calls later use this context.
        if (!::context.isInitialized) {
            context = parent.context
            isShowMinOdd = UsualMethod.getConfigFromJson(context).show_min_odd_when_bet.isOn
        }
        val binding = ItemOddsGridBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        // Only one watcher is added per holder, when the holder is created. Because holders are
        // recycled, it finds its current item and position through the input's tag, which each
        // full bind resets.
        binding.betMoneyInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (isKeepTextWatcher) {
                    // An empty field counts as 0, so clearing the text deselects the cell. Any
                    // other text is parsed as a float, for example "50" becomes 50.0.
                    val inputMoney = s.toString().run {
                        if (isEmpty()) {
                            0f
                        } else {
                            toFloat()
                        }
                    }
                    // The tag was set to odds to position in onBindViewHolder, so this reads the
                    // item the cell is showing now and not the one it was created for.
                    val (recordWebResult, index) = binding.betMoneyInput.tag as Pair<PeilvWebResult, Int>
                    recordWebResult.inputMoney = inputMoney
                    // Any amount above zero selects the item, and zero deselects it. The clear
                    // button only becomes visible while there is an amount.
                    recordWebResult.isSelected = inputMoney > 0f
                    binding.icBetMoneyInputClear.visibility = if (inputMoney > 0f) View.VISIBLE else View.GONE
                    // The Unit payload sends this through the partial bind, which only recolours
                    // the cell. A full bind would call setText again and move the cursor while the
                    // user is typing.
                    notifyItemChanged(index, Unit)
                    // The third argument is false here, while taps on a cell and the picker's
                    // confirm pass true.
                    oddsSelectedListener?.onCellNumSelect(
                        indexOfSubPlay,
                        index,
                        false,
                        tmb3Number
                    )




                }

            }
        })


        return OddsGridViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return oddsList.size
    }

    /**
     * Any payload means that only the selection colours change. Without payloads the full bind
     * runs instead.
     */
    override fun onBindViewHolder(holder: OddsGridViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Partial update: refresh selection state only, leaving the typed text untouched.
        val odds = oddsList[position]
        // The same colour rules as the full bind are used: the alpha theme colour behind selected
        // cells, and the theme colour, white in blur themes or the hint colour for the input
        // underline.
        holder.binding.root.setBackgroundColor(if (odds.isSelected) getAlphaThemeColor() else Color.TRANSPARENT)
        holder.binding.betMoneyInput.backgroundTintList = ColorStateList.valueOf(
            if (odds.isSelected) getThemeColor() else if (isBlurTheme()) Color.WHITE else ODDS_INPUT_HINT_COLOR
        )
    }

    override fun onBindViewHolder(holder: OddsGridViewHolder, position: Int) {
        val odds = oddsList[position]
        val playCode=odds.playCode
        val lotteryType = LotteryType.getByLotType(odds.lotType)
        // These flags must be assigned before adjustLayout below, which branches on them.
        isGyh = listOf("", "").contains(playCode)
        isGyz = playCode == ""
        isTmb3 = playCode == ""

        val isLhcPlayCode =
            listOf("", "", "", "", "", "").any { playCode.equals(it, true) }
        // A lot type that does not resolve is treated as LHC when the play code is one of the
        // listed codes, so the balls are drawn with LHC styling.
        val actualLotteryType =
            if (lotteryType == LotteryType.UNKNOWN && isLhcPlayCode) LotteryType.LHC else lotteryType
        val lotteryBallInfo = LotteryBallInfo(
            ballNumber = odds.numName,
            lotteryType = actualLotteryType
        )
        // adjustLayout first decides which ball views and name text are visible. The binding calls
        // below then only fill them.
        adjustLayout(odds, holder, position)
        val binding = holder.binding

        //数字
        if (TextUtils.isDigitsOnly(odds.numName) && !isGyh) {
            binding.ball.ballText.text=odds.numName
            //快3有三个号码
            if (lotteryType.isK3()) {
                // A K3 number that is empty, not numeric or above 6 is read as several digits. For
                // example "123" with a listed play code draws 1, 2 and 3 on three balls, one per
                // character.
                if (Utils.isEmptyString(odds.numName) || !Utils.isNumeric(odds.numName) || odds.numName.toInt() > 6) {
                    if (odds.numName.isNotEmpty() && TextUtils.isDigitsOnly(odds.numName) && listOf(
                            "", "", "", ""
                        ).any {
                            playCode.equals(
                                it,
                                true
                            )
                        }) {
                        bindLotteryBallView(
                            binding.ball,
                            lotteryBallInfo.getNewInstanceByBallNumber(odds.numName[0].toString()),
                            sizeRatio = 0.9f
                        )
                        bindLotteryBallView(
                            binding.ballTwo,
                            lotteryBallInfo.getNewInstanceByBallNumber(odds.numName[1].toString()),
                            sizeRatio = 0.9f
                        )
                        if (playCode.equals("", true)) {
                            bindLotteryBallView(
                                binding.ballThree,
                                lotteryBallInfo.getNewInstanceByBallNumber(odds.numName[2].toString()),
                                sizeRatio = 0.9f
                            )
                        }
                    }
                } else {
                    // A single K3 number from 1 to 6 goes on the first ball. For one listed play
                    // code the same number is repeated on all three balls.
                    bindLotteryBallView(binding.ball, lotteryBallInfo, sizeRatio = 0.9f)
                    if (playCode.equals("", true)) {
                        bindLotteryBallView(binding.ballTwo, lotteryBallInfo, sizeRatio = 0.9f)
                        bindLotteryBallView(binding.ballThree, lotteryBallInfo, sizeRatio = 0.9f)
                    }
                }
            } else {
                bindLotteryBallView(
                    binding.ball,
                    lotteryBallInfo,
                    sizeRatio = 0.9f
                )
            }
            //组合号
        } else if (isGyz) {
            // The name must contain an underscore. For example "3_5" puts 3 on the first ball and
            // 5 on the second.
            val (oneZ, twoZ) = odds.numName.split("_")
            bindLotteryBallView(
                binding.ball,
                lotteryBallInfo.getNewInstanceByBallNumber(oneZ),
                sizeRatio = 0.9f
            )
            bindLotteryBallView(
                binding.ballTwo,
                lotteryBallInfo.getNewInstanceByBallNumber(twoZ),
                sizeRatio = 0.9f
            )

        }
        //三同连号通选
        else if (isTmb3) {
            // The three balls come from tmb3Number through LotteryHelper. The list is read at
            // indices 0 to 2.
            val list = LotteryHelper.getTmb3LotteryBallInfoList(tmb3Number)
            bindLotteryBallView(
                binding.ball,
                list[0],
                sizeRatio = 0.9f
            )
            bindLotteryBallView(
                binding.ballTwo,
                list[1],
                sizeRatio = 0.9f
            )
            bindLotteryBallView(
                binding.ballThree,
                list[2],
                sizeRatio = 0.9f
            )
            binding.tmb3ChooseNumberBtn.setOnClickListener {
                // Each click builds a new bottom sheet with three wheels, whose starting positions
                // come from the current tmb3Number.
                val bottomSheetDialog = BottomSheetDialog(context)
                val bindingBottomSheet =
                    ViewTmb3ChooseBumberBinding.inflate(LayoutInflater.from(bottomSheetDialog.context))
                listOf(
                    bindingBottomSheet.tmb3NumberOne,
                    bindingBottomSheet.tmb3NumberTwo,
                    bindingBottomSheet.tmb3NumberThree
                ).forEach { it.apply {
                    setTransparentEdges(true)

                    setViewAdapter(object : AbstractWheelAdapter() {
                        override fun getItemsCount(): Int {
                            // Each wheel has 28 cyclic entries, and each entry is drawn as a
                            // lottery ball whose number is its index, 0 to 27.
                            return 28
                        }

                        override fun getItem(
                            index: Int,
                            cachedView: View?,
                            parent: ViewGroup
                        ): View {


                            val context = parent.context
                            // A recycled wheel view is reused when one is given, and otherwise a
                            // ball item is inflated. Either way it is bound again for this index.
                            val view = cachedView ?: run {
                                val binding =
                                    ItemLotteryBallBinding.inflate(LayoutInflater.from(context),parent,false)
                                binding.root
                            }
                            val binding = ItemLotteryBallBinding.bind(view)

                            bindLotteryBallView(
                                binding,
                                lotteryBallInfo.getNewInstanceByBallNumber(index.toString()) )
                            view.setPadding(8.dp, 10.dp, 8.dp, 10.dp)
                            return view

                        }


                    })
                    setCyclic(true)
                    visibleItems=3
                } }
                // Each comma-separated part becomes a wheel position, so "4,4,5" opens the wheels
                // at 4, 4 and 5.
                tmb3Number.split(",").run {
                    bindingBottomSheet.tmb3NumberOne.setCurrentItem(this[0].toInt())
                    bindingBottomSheet.tmb3NumberTwo.setCurrentItem(this[1].toInt())
                    bindingBottomSheet.tmb3NumberThree.setCurrentItem(this[2].toInt())
                }
                bindingBottomSheet.cancel.tintThemeColor()
                bindingBottomSheet.cancel.setOnClickListener {


                    bottomSheetDialog.dismiss()
                }
                bindingBottomSheet.confirm.tintThemeColor()
                bindingBottomSheet.confirm.setOnClickListener {


                    // The confirmed value is rebuilt from the three wheel positions in the same
                    // comma format that the opening code splits.
                    tmb3Number =
                        "${bindingBottomSheet.tmb3NumberOne.currentItem},${bindingBottomSheet.tmb3NumberTwo.currentItem},${bindingBottomSheet.tmb3NumberThree.currentItem}"

                    bottomSheetDialog.dismiss()
                    // The first item is redrawn with the new tmb3Number. This item is then marked
                    // selected and the listener receives the new number.
                    notifyItemChanged(0)
                    odds.isSelected = true
                    oddsSelectedListener?.onCellNumSelect(
                        indexOfSubPlay,
                        position,
                        true,
                        tmb3Number
                    )


                }

                bottomSheetDialog.apply {
                    setContentView(bindingBottomSheet.root)

                    show()

                }
            }
        }

//初始化betMoneyInput
        binding.betMoneyInput.apply {
            // The tag ties the shared text watcher to this item and position.
            tag = odds to position
            isKeepTextWatcher = false
            setHintTextColor(if (isBlurTheme()) Color.WHITE else ODDS_INPUT_HINT_COLOR)
            // Only the integer part of the stored amount is shown, so 12.7 appears as "12". The
            // field is empty when there is no amount.
            setText(if (odds.inputMoney > 0f) odds.inputMoney.toInt().toString() else "")
            setSelection(length())
            // This re-arms the watcher only after the programmatic setText, so user edits from now
            // on update the model.
            isKeepTextWatcher=true
            visibility = if (isNormalMode) View.VISIBLE else View.GONE
            backgroundTintList = ColorStateList.valueOf(
                if (odds.isSelected) {
                    getThemeColor()
                } else {
                    if (!isBlurTheme()) {
                        ODDS_INPUT_HINT_COLOR
                    } else {
                        Color.WHITE
                    }
                }
            )
            setCursorDrawableColor(getThemeColor())

        }
        //清除金额按钮
        binding.icBetMoneyInputClear.apply {
            tintThemeColor()
            visibility = if (odds.inputMoney > 0f) View.VISIBLE else View.GONE
            setOnClickListener {
                // Clearing the text fires the watcher, which sets inputMoney to 0, deselects the
                // item and hides this button.
                binding.betMoneyInput.text?.clear()
            }
        }



        //根布局选中状态
        binding.root.apply {
            setBackgroundColor(if (odds.isSelected) getAlphaThemeColor() else Color.TRANSPARENT)
            setOnClickListener {

            // In normal mode a tap opens the keyboard on the amount field, and the amount then
            // controls selection. In other modes a tap toggles selection directly and rebinds the
            // cell.
            if (isNormalMode) {
                binding.betMoneyInput.requestFocus()

                KeyboardUtils.showSoftInput(binding.betMoneyInput)
            } else {
                odds.isSelected = !odds.isSelected
                oddsSelectedListener?.onCellNumSelect(
                    indexOfSubPlay,
                    position,
                    true,
                    tmb3Number
                )
                notifyItemChanged(position)

            }
        }
        }


        //赔率
        val code = odds.code.ifEmpty { playCode.ifEmpty { "" } }
        // Plays whose code has one of the listed prefixes carry two odds. This branch shows both
        // of them without using the min-odd setting.
        if (code.startsWith("") || code.startsWith("")) {
            // The pair is ordered so that the larger value always appears as the maximum,
            // whichever field it came from.
            val (minOdd, maxOdd) = if (odds.currentOdds > odds.currentSecondOdds) {
                odds.currentOdds to odds.currentSecondOdds
            } else {
                odds.currentSecondOdds to odds.currentOdds
            }
            binding.maxOdds.apply {
                visibility = if (maxOdd > 0) View.VISIBLE else View.GONE
            }
            binding.minOdds.apply {
                visibility = if (minOdd > 0) View.VISIBLE else View.GONE
            }
            // The value is truncated to three decimals and trailing zeros are trimmed. For example
            // 1.98765 becomes 1987.65, is floored to 1987, divided to 1.987 and shown as "1.987".
            // A value that is zero or negative hides its view.
            binding.maxOdds.text =
                (floor(maxOdd.times(1000)).div(1000)).toString().trimEnd('0').trimEnd(*charArrayOf())
            binding.minOdds.text =
                (floor(minOdd.times(1000)).div(1000)).toString().trimEnd('0').trimEnd(*charArrayOf())

        } else {
            //有当前赔率时使用当前赔率，否则使用最大赔率
            val maxOdd = if (odds.currentOdds > 0) {

                odds.currentOdds
            } else {
                odds.maxOdds
            }
            binding.maxOdds.text = (floor(maxOdd.times(1000)).div(1000)).toString().trimEnd('0').trimEnd(*charArrayOf())
            binding.minOdds.apply {
                visibility = if (isShowMinOdd) View.VISIBLE else View.GONE
            }
            //是否显示最小赔率
            if (isShowMinOdd) {

                // The current minimum odds is used when it is positive, and otherwise the
                // configured minimum. It is formatted the same way as the maximum.
                val minOdd = if (odds.currentMinOdds > 0) {
                    odds.currentMinOdds
                } else {
                    odds.minOdds
                }

                binding.minOdds.text =
                    (floor(minOdd.times(1000)).div(1000)).toString().trimEnd('0').trimEnd(*charArrayOf())
            }
        }
        // Both divider lines use the theme colour variant requested with true.
        binding.dividerLineEnd.setBackgroundColor(getThemeColor(true))
        binding.dividerLineBottom.setBackgroundColor(getThemeColor(true))

    }



    /**
     * 通过直接操作 ConstraintLayout 的参数来移除布局中的空白间距。
     */
    private fun adjustLayout(odds: PeilvWebResult, holder: OddsGridViewHolder, position: Int) {
        val binding = holder.binding
        // 1. 准备好要操作的对象列表
        val ballViews = listOf(binding.ball.root, binding.ballTwo.root, binding.ballThree.root)
        // Each cell starts with every ball and the name text hidden, and then only what this item
        // needs is shown. This keeps a recycled holder from showing a previous item's views.
        val (ball1, ball2, ball3) = ballViews

        // 2. 重置：默认隐藏所有内容
        ballViews.forEach { it.visibility = View.GONE }
        binding.oddsName.visibility = View.GONE

        // 3. 根据赔率名称决定显示哪些球
        if (TextUtils.isDigitsOnly(odds.numName) && !isGyh) {
            // Numeric names show one ball. The listed play codes add a second ball, and a subset
            // of them adds a third.
            ball1.visibility = View.VISIBLE
            if (listOf("", "", "", "", "").any {
                    odds.playCode.equals(
                        it,
                        true
                    )
                }) {
                ball2.visibility = View.VISIBLE
                if (listOf("", "").any { odds.playCode.equals(it, true) }) {
                    ball3.visibility = View.VISIBLE
                }
            }
        } else {
            // For a non-numeric name, isGyz shows two balls and isTmb3 shows three. Every other
            // such item shows its numName as text.
            ball1.visibility = if (isGyz || isTmb3) View.VISIBLE else View.GONE
            ball2.visibility = if (isGyz || isTmb3) View.VISIBLE else View.GONE
            ball3.visibility = if (isTmb3) View.VISIBLE else View.GONE
            binding.oddsName.apply {
                visibility = if (isGyz || isTmb3) View.GONE else View.VISIBLE
                text = odds.numName
            }
        }
        // Names longer than four characters use a 15dip text size.
        if(odds.numName.length>4){
            binding.oddsName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15f)
        }
        val isGj20 = odds.playCode == ""
        if(isTmb3) {
            // For isTmb3 the balls row and the odds row are placed side by side between the middle
            // guideline's start and end edges. The button that opens the number picker is also
            // shown.
            val cs = ConstraintSet().apply {
                clone(binding.root)
                connect(
                    binding.flow.id,
                    ConstraintSet.START,
                    binding.guidelineMiddle.id,
                    ConstraintSet.START
                )
                connect(
                    binding.flow.id,
                    ConstraintSet.END,
                    binding.oddsFlow.id,
                    ConstraintSet.START
                )
                connect(
                    binding.oddsFlow.id,
                    ConstraintSet.START,
                    binding.flow.id,
                    ConstraintSet.END
                )
                connect(
                    binding.oddsFlow.id,
                    ConstraintSet.END,
                    binding.guidelineMiddle.id,
                    ConstraintSet.END
                )
            }
            cs.applyTo(binding.root)
            binding.oddsFlow.setPaddingLeft(8.dp)
            binding.oddsName.visibility = View.GONE
            binding.tmb3ChooseNumberBtn.visibility = View.VISIBLE
            binding.tmb3ChooseNumberBtn.backgroundTintList =
                getThemeColorTintList()
        }else{

        // Cells with three balls, or whose play code matches isGj20, stack the odds below the
        // balls, with both rows anchored to the middle guideline.
        if (ball3.visibility == View.VISIBLE || isGj20) {
            val cs = ConstraintSet().apply {
                clone(binding.root)
                connect(
                    binding.flow.id,
                    ConstraintSet.START,
                    binding.guidelineMiddle.id,
                    ConstraintSet.START
                )
                // The odds row's top is tied to the balls row's bottom and its old bottom
                // constraint is removed, so it sits directly under the balls instead of beside
                // them.
                connect(
                    binding.oddsFlow.id,
                    ConstraintSet.TOP,
                    binding.flow.id,
                    ConstraintSet.BOTTOM
                )
                clear(binding.oddsFlow.id, ConstraintSet.BOTTOM) // 清除原有的底部约束

                connect(
                    binding.oddsFlow.id,
                    ConstraintSet.END,
                    binding.guidelineMiddle.id,
                    ConstraintSet.END
                )
            }
            cs.applyTo(binding.root)
            binding.oddsFlow.setHorizontalAlign(Flow.HORIZONTAL_ALIGN_CENTER)
            // In this stacked layout a numeric name shows all three balls and hides the text, and
            // a non-numeric name does the reverse.
            listOf(ball1, ball2, ball3).forEach {
                it.visibility =
                    if (TextUtils.isDigitsOnly(odds.numName)) View.VISIBLE else View.GONE
            }
            binding.oddsName.visibility =
                if (TextUtils.isDigitsOnly(odds.numName)) View.GONE else View.VISIBLE


            binding.flow.setPaddingTop(4.dp)
            binding.flow.setPaddingBottom(0)
            binding.oddsFlow.setPaddingTop(0)
        } else {


            var percent = 0.65f
            // The last item of an odd-length list gets a start guideline above zero and its own
            // middle percentages. Other cells start at zero, and the chosen middle percentage
            // depends on the name's UTF-8 byte length, a second ball or spanCount.
            if (oddsList.size % 2 != 0 && position == oddsList.lastIndex) {
                // The length is measured in UTF-8 bytes, so a five-character name of three-byte
                // characters is 15 bytes. As the last odd cell, that puts the start guideline at
                // 0.25 and the middle guideline at 0.65.
                if (odds.numName.toByteArray().size > 12) {
                    binding.guidelineStart.setGuidelinePercent(0.25f)
                    percent = 0.65f

                } else if (odds.numName.toByteArray().size > 9) {
                    binding.guidelineStart.setGuidelinePercent(0.25f)
                    percent = 0.62f

                } else if (ball2.visibility == View.VISIBLE) {
                    binding.guidelineStart.setGuidelinePercent(0.25f)
                    percent = 0.6f

                } else if (spanCount > 2) {
                    binding.guidelineStart.setGuidelinePercent(0.33f)
                    percent = 0.485f

                } else if (odds.numName.length == 1) {
                    binding.guidelineStart.setGuidelinePercent(0.34f)
                    percent = 0.53f
                } else {
                    binding.guidelineStart.setGuidelinePercent(0.27f)
                    percent = 0.54f
                }
            } else {
                if (odds.numName.toByteArray().size > 12) {
                    binding.guidelineStart.setGuidelinePercent(0f)
                    percent = 0.73f

                } else if (odds.numName.toByteArray().size > 9) {
                    binding.guidelineStart.setGuidelinePercent(0f)
                    percent = 0.65f

                } else if (ball2.visibility == View.VISIBLE) {
                    binding.guidelineStart.setGuidelinePercent(0f)
                    percent = 0.65f

                } else if (spanCount > 2) {
                    binding.guidelineStart.setGuidelinePercent(0f)
                    percent = 0.45f

                } else {
                    // In this case only the middle guideline is set, to 0.55, and the start
                    // guideline is not touched.
                    percent = 0.55f

                }


            }
            // The middle guideline divides the cell between the ball or name area and the odds
            // area.
            binding.guidelineMiddle.setGuidelinePercent(percent)


        }}
    }

}
