/*
 * Renders one row per odds entry, showing its name, its odds (the current value, or the max if no
 * current value), an optional minimum odds and an optional row of helper-number balls. In normal
 * mode the row also has a bet-amount input. Selection and typed amounts are written straight onto
 * the PeilvWebResult items, and each change is reported to the listener together with
 * indexOfSubPlay and the row position. The text watcher is attached once per holder and finds the
 * item it should update through the input's tag, which each full bind resets. Typing triggers a
 * payload update that only repaints colours, so the text being typed is never rewritten.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ItemOddsSingleLineBinding
import com.lansanex.yiboapp.entify.PeilvWebResult
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.extensions.getDp
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.extensions.setCursorDrawableColor
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.listener.NumbetSelectListener
import com.lansanex.yiboapp.ui.bet.ODDS_INPUT_HINT_COLOR
import kotlin.math.floor

/**
 * In normal mode the rows take typed amounts. Otherwise tapping a row toggles its selection.
 * indexOfSubPlay is passed back to the listener unchanged.
 */
class OddsSingleLineAdapter(
    private val oddsList: List<PeilvWebResult>,
    private val indexOfSubPlay: Int = 0,
    private val isNormalMode: Boolean = false,
    private var oddsSelectedListener: NumbetSelectListener? = null
) : RecyclerView.Adapter<OddsSingleLineViewHolder>() {

    companion object {
        /**
         * Computed once, when the class is first used, as the app screen width divided by 11 with
         * integer division; a 1080 px width gives 98.
         */
        val DEFAULT_BALL_SIZE = ScreenUtils.getAppScreenWidth() / 11
    }

    /**
     * context and isShowMinOdd are filled in on the first onCreateViewHolder call, so the config
     * is read only once per adapter.
     */
    private lateinit var context: Context
    /**
     * One flag is shared by all holders; it is false only while a full bind writes text into an
     * input.
     */
    private var isKeepTextWatcher = false
    private var isShowMinOdd = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OddsSingleLineViewHolder {
        if (!::context.isInitialized) {
            context = parent.context
            isShowMinOdd =
                UsualMethod.getConfigFromJson(context).show_min_odd_when_bet.isOn
        }
        val binding =
            ItemOddsSingleLineBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.betMoneyInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Skips the text writes made by onBindViewHolder, so only user edits update the item
            // and notify the listener.
            override fun afterTextChanged(editable: Editable?) {
                if (isKeepTextWatcher) {
                    val inputText = editable.toString()
                    // An empty field counts as 0, which also clears the row's selection.
                    val inputNum = if (inputText.isEmpty()) 0f else inputText.toFloat()
                    // The tag is reset on every full bind, so a recycled holder updates the item
                    // it currently shows, not the one it was created for.
                    val (peilvWebResult, position) = binding.betMoneyInput.tag as Pair<PeilvWebResult, Int>
                    peilvWebResult.inputMoney = inputNum
                    peilvWebResult.isSelected = inputNum > 0

                    binding.icBetMoneyInputClear.visibility = if (inputNum > 0) View.VISIBLE else View.GONE
                    // The Unit payload sends this through the partial bind, which repaints the
                    // colours without calling setText on the field being edited.
                    notifyItemChanged(position, Unit)
                    // Typing passes false here, while tapping a row passes true.
                    oddsSelectedListener?.onCellNumSelect(indexOfSubPlay, position, false, "")
                }
            }
        })
        return OddsSingleLineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OddsSingleLineViewHolder, position: Int) {
        val item = oddsList[position]
        val binding = holder.binding
        binding.root.apply {
            setBackgroundColor(if (item.isSelected) ThemeHelper.getAlphaThemeColor() else Color.TRANSPARENT)
            setOnClickListener {
                // In normal mode a tap only focuses the input; selection then follows the amount
                // typed.
                if (isNormalMode) {
                    binding.betMoneyInput.apply {
                        requestFocus()
                        KeyboardUtils.showSoftInput(this)
                    }
                } else {
                    // Toggles the flag on the shared item, then tells the listener and rebinds the
                    // row fully with no payload.
                    item.isSelected = !item.isSelected
                    oddsSelectedListener?.onCellNumSelect(
                        indexOfSubPlay,
                        position,
                        true,
                        ""
                    )
                    notifyItemChanged(position)
                }
            }
        }
        binding.oddsName.text = item.numName
        binding.betMoneyInput.apply {
            tag = Pair(item, position)
            // Turned off so the setText below does not write back into the item or re-notify the
            // listener.
            isKeepTextWatcher = false
            setHintTextColor(
                if (ThemeHelper.isBlurTheme()) Color.WHITE else ODDS_INPUT_HINT_COLOR
            )
            // The amount is shown truncated to a whole number (12.7 shows "12"); zero shows an
            // empty field so the hint appears.
            setText(
                if (item.inputMoney > 0) {
                    item.inputMoney.toInt().toString()
                } else ""
            )
            setSelection(length())
            isKeepTextWatcher = true
            visibility = if (isNormalMode) View.VISIBLE else View.GONE

            // The input tint is the theme colour when the row is selected, otherwise the same
            // colour as the hint.
            backgroundTintList = ColorStateList.valueOf(
                if (item.isSelected) {
                    ThemeHelper.getThemeColor()
                } else {
                    if (ThemeHelper.isBlurTheme()) Color.WHITE else ODDS_INPUT_HINT_COLOR
                }
            )
            setCursorDrawableColor(ThemeHelper.getThemeColor())
        }
        binding.icBetMoneyInputClear.apply {
            ThemeHelper.tintThemeColor(this)
            visibility = if (item.inputMoney > 0) View.VISIBLE else View.GONE
            setOnClickListener {
                // Clearing fires the watcher with empty text, which sets inputMoney to 0,
                // deselects the row and hides this icon.
                binding.betMoneyInput.text.clear()
            }
        }

        val helpNumberIdList = item.helpNumber
        binding.oddsNumberRecycleView.visibility =
            if (helpNumberIdList.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!helpNumberIdList.isNullOrEmpty()) {
            // A holder last bound to a row without helper numbers gets its inflated layout back.
            holder.restoreInflatedLayout()
            // helpNumber is a comma-separated list of ball numbers.
            val numbersList = helpNumberIdList.split(",").toMutableList()
            if (item.playCode.startsWith("hx")) {
                // Rows whose playCode starts with "hx" drop the "49" ball.
                numbersList.remove("49")
            }
            binding.oddsNumberRecycleView.adapter = LotteryBallAdapter(
                numbersList, LotteryBallInfo(
                    lotteryType = LotteryType.LHC,
                    lhcBallRootSize = DEFAULT_BALL_SIZE
                ),
                onClickListener = { _, _ ->
                    binding.root.performClick()
                }
            )
        } else {
            // Without helper numbers, the name and the odds sit on either side of guidelineMiddle,
            // and the input goes below the name.
            binding.oddsName.setPadding(0, 12.getDp(), 6.getDp(), 12.getDp())
            binding.maxOdds.setPadding(6.getDp(), 0, 0, 0)
            ConstraintSet().apply {
                clone(binding.root)
                clear(binding.oddsName.id, ConstraintSet.START)
                clear(binding.oddsName.id, ConstraintSet.BOTTOM)
                connect(
                    binding.oddsName.id,
                    ConstraintSet.END,
                    binding.guidelineMiddle.id,
                    ConstraintSet.START
                )
                clear(binding.maxOdds.id, ConstraintSet.END)
                connect(
                    binding.maxOdds.id,
                    ConstraintSet.START,
                    binding.guidelineMiddle.id,
                    ConstraintSet.END
                )
                connect(binding.betMoneyInput.id, ConstraintSet.TOP, binding.oddsName.id, ConstraintSet.BOTTOM)
            }.applyTo(binding.root)
        }

        val odds = if (item.currentOdds > 0) {
            item.currentOdds
        } else item.maxOdds
        // Truncates to three decimals: 1.98765 × 1000 = 1987.65, floor gives 1987, which shows as
        // 1.987.
        binding.maxOdds.text = (floor(odds * 1000) / 1000).toString()
        binding.minOdds.apply {
            visibility = if (isShowMinOdd) View.VISIBLE else View.GONE
            if (isShowMinOdd) {
                // Uses the same rule as the max odds: currentMinOdds if it is positive, else
                // minOdds.
                val minOdds = (if (item.currentMinOdds > 0) {
                    item.currentMinOdds
                } else item.minOdds)
                text = (floor(minOdds * 1000) / 1000).toString()
            }
        }

        binding.dividerLine.setBackgroundColor(ThemeHelper.getAlphaThemeColor())
    }

    override fun onBindViewHolder(
        holder: OddsSingleLineViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the row gets a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Partial update: refresh selection state only, leaving the typed text untouched.
        val item = oddsList[position]
        val binding = holder.binding
        binding.root.setBackgroundColor(if (item.isSelected) ThemeHelper.getAlphaThemeColor() else Color.TRANSPARENT)
        binding.betMoneyInput.backgroundTintList = ColorStateList.valueOf(
            if (item.isSelected) {
                ThemeHelper.getThemeColor()
            } else {
                if (ThemeHelper.isBlurTheme()) Color.WHITE else ODDS_INPUT_HINT_COLOR
            }
        )
        binding.icBetMoneyInputClear.visibility = if (item.inputMoney > 0) View.VISIBLE else View.GONE
    }

    override fun getItemCount() = oddsList.size

}
