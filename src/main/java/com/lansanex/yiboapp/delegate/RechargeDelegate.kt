/*
 * Loads and shows the extra offers tied to one payment method on a recharge screen: unused
 * recharge coupons, a deposit bonus strategy, and hot tags for online payment items. Each refresh
 * clears the previous selection, then starts a request on the lifecycle coroutine scope whose
 * result decides whether each section is visible. A chosen coupon stays in memory until
 * attachRechargeCouponId adds its id to the caller's request parameters. The loaded strategy is
 * kept so the bonus amount can be recomputed whenever the amount fields change. bindOnlineHotTag
 * only shows tags once fetchOnlinePayHotTag has filled the tag map.
 */
package com.lansanex.yiboapp.delegate

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ViewDepositStrategyLayoutBinding
import com.lansanex.yiboapp.databinding.ViewRechargeCouponsItemBinding
import com.lansanex.yiboapp.entify.DepositStrategy
import com.lansanex.yiboapp.entify.OnlineHotTag
import com.lansanex.yiboapp.entify.RechargeCouponsRecordBean
import com.lansanex.yiboapp.extensions.toUiString
import com.lansanex.yiboapp.fragment.rechargeCoupon.RechargeCouponDialogFragment
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.network.requestApi
import com.lansanex.yiboapp.network.requestApiWithWrapper
import java.math.BigDecimal
import kotlinx.coroutines.launch

class RechargeDelegate(val context: Context, lifecycle: Lifecycle, private val rootView: View) {

    /**
     * Requests launched here are tied to the given lifecycle, so they are cancelled along with it.
     */
    private val lifecycleScope = lifecycle.coroutineScope

    private var selectedRechargeCoupons: RechargeCouponsRecordBean? = null
    private var rechargeCouponsDialog: RechargeCouponDialogFragment? = null

    private var depositStrategy: DepositStrategy? = null

    /**
     * Keyed by payment name; it stays empty until fetchOnlinePayHotTag succeeds, so until then
     * every hot tag is hidden.
     */
    private var onlinePayHotTagMap = emptyMap<String, OnlineHotTag>()

    /**
     * Call this whenever the recharge type or pay id changes, so both sections are reloaded for
     * the new method.
     */
    fun refreshRechargeExtraInfo(rechargeType: RechargeType, payId: Int) {
        refreshRechargeCoupons(rechargeType, payId)
        refreshDepositStrategy(rechargeType, payId)
    }

    private fun refreshRechargeCoupons(rechargeType: RechargeType, payId: Int) {
        // Clearing these first means a coupon picked for the previous method is not attached to
        // the new one.
        selectedRechargeCoupons = null
        rechargeCouponsDialog = null
        val binding = ViewRechargeCouponsItemBinding.bind(rootView.findViewById(R.id.recharge_coupons_layout))
        lifecycleScope.launch {
            binding.rechargeCouponsBtn.text = "选择充值优惠券获取优惠"
            binding.rechargeCouponsName.visibility = View.GONE

            requestApi {
                getRechargeCouponsUnusedList(rechargeType.payType, payId)
            }.ifSuccess {
                val rechargeCoupons = it.content.rechargeCouponsRecordUnusedList
                // Hidden when the list is empty, and on request failure, so the section only
                // appears when there is a coupon to choose.
                binding.root.visibility = if (rechargeCoupons.isNotEmpty()) View.VISIBLE else View.GONE

                if (binding.root.visibility == View.VISIBLE) {
                    if (rechargeCouponsDialog == null) {
                        // The callback receives null when the selection is cleared; that hides the
                        // coupon name and puts back the default prompt text.
                        rechargeCouponsDialog = RechargeCouponDialogFragment {
                            selectedRechargeCoupons = it
                            binding.rechargeCouponsName.visibility = if (it != null) View.VISIBLE else View.GONE
                            binding.rechargeCouponsBtn.text = "选择充值优惠券获取优惠"
                            it?.let {
                                binding.rechargeCouponsBtn.text = "更换优惠卷"
                                binding.rechargeCouponsName.text = it.couponsName
                            }
                        }
                    }
                    rechargeCouponsDialog?.let { dialog ->
                        dialog.resetCouponList(rechargeCoupons)
                        binding.rechargeCouponsBtn.setOnClickListener {
                            // The context must be an AppCompatActivity, or this cast throws when
                            // the button is tapped.
                            dialog.show((context as AppCompatActivity).supportFragmentManager, null)
                        }
                    }
                }
            }.ifError {
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * Changes the caller's map in place; with null params or no selected coupon it leaves
     * everything unchanged.
     */
    fun attachRechargeCouponId(params: HashMap<String, Any>?) {
        params?.let {
            selectedRechargeCoupons?.let {
                params["rechargeCouponsRecordId"] = it.id
            }
        }
    }

    private fun refreshDepositStrategy(rechargeType: RechargeType, payId: Int) {
        depositStrategy = null
        val binding = ViewDepositStrategyLayoutBinding.bind(rootView.findViewById(R.id.deposit_strategy_layout))

        // Either field may be absent from the layout, so each lookup is typed nullable and skipped
        // when null.
        listOf<EditText?>(
            rootView.findViewById(R.id.edtTransferAmount),
            rootView.findViewById(R.id.edtUSDTAmount)
        ).forEach {
            if (it != null) {
                it.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            // The bonus is recomputed only after a strategy has loaded; before
                            // that, edits do nothing.
                            depositStrategy?.let {
                                if (s == null) return
                                calculateDepositStrategyMoney()
                            }
                        }
                    }
                )
            }
        }

        lifecycleScope.launch {
            requestApiWithWrapper {
                getDepositStrategyList(rechargeType.payType, payId)
            }.ifSuccess {
                // A content value that is not a list yields an empty list, and strategies whose
                // valueType is not 1 are dropped.
                val strategies = (it.content as? List<DepositStrategy>)?.filter { strategy -> strategy.valueType == 1 } ?: emptyList()
                // The section needs a non-empty list and a true success flag, yet the strategy
                // below is still stored and used even when success is false.
                binding.root.visibility = if (strategies.isNotEmpty() && it.success) View.VISIBLE else View.GONE
                if (strategies.isNotEmpty()) {
                    depositStrategy = strategies.first() //目前只拿第一条
                    depositStrategy?.let { strategy ->
                        calculateDepositStrategyMoney()

                        ThemeHelper.tintThemeColor(binding.depositStrategyLayout.background)
                        ThemeHelper.tintThemeColor(binding.imgDepositStrategy)

                        binding.depositStrategyDesc.text = StringBuilder().apply {
                            // Lines for the minimum deposit, single limit and daily limit are
                            // added only when those values are positive; the gift line is always
                            // shown, with a currency unit for giftType 1 and a percent sign
                            // otherwise.
                            if (strategy.minMoney > 0) {
                                append("・存款满 ${strategy.minMoney.toUiString()} 元\n")
                            }
                            append("・存款赠送 ${strategy.giftValue.toUiString()}${if (strategy.giftType == 1) " 元" else "%"}")
                            if (strategy.upperLimit > 0) {
                                append("\n・单次最高优惠金额 ${strategy.upperLimit.toUiString()} 元")
                            }
                            if (strategy.dayUpperLimit > 0) {
                                append("\n・单日最高优惠金额 ${strategy.dayUpperLimit.toUiString()} 元")
                            }
                        }
                        ThemeHelper.tintThemeColor(binding.depositStrategyDesc)

                        ThemeHelper.tintThemeColor(binding.depositStrategyMoneyTitle)

                        ThemeHelper.tintThemeColor(binding.depositStrategyMoney)
                    }
                }
            }.ifError {
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * Reads only the transfer amount field. For an amount of 500 with minMoney 100: giftType 1
     * with giftValue 20 shows the fixed 20, and giftType 2 with giftValue 10 shows 500 × 10 / 100
     * = 50.
     */
    private fun calculateDepositStrategyMoney() {
        val binding = ViewDepositStrategyLayoutBinding.bind(rootView.findViewById(R.id.deposit_strategy_layout))
        val amount = rootView.findViewById<EditText>(R.id.edtTransferAmount).text.toString()
        depositStrategy?.let { strategy ->
            if (amount.isEmpty()) {
                binding.depositStrategyMoney.text = "¥0"
            }
            if (amount.isNotEmpty()) {
                try {
                    val amountValue = amount.toBigDecimal()
                    // Amounts below the minimum earn nothing, so ¥0 is shown.
                    if (amountValue >= BigDecimal(strategy.minMoney)) {
                        binding.depositStrategyMoney.text = when (strategy.giftType) {
                            1 -> "¥${strategy.giftValue.toUiString()}"
                            2 -> "¥${(amountValue * BigDecimal(strategy.giftValue)).divide(BigDecimal(100)).toUiString()}"
                            else -> ""
                        }
                    } else {
                        binding.depositStrategyMoney.text = "¥0"
                    }
                } catch (e: Exception) {
                    binding.depositStrategyMoney.text = "¥0"
                }
            }
        }
    }

    fun fetchOnlinePayHotTag() {
        lifecycleScope.launch {
            requestApi {
                getOnlineHotTag()
            }.ifSuccess {
                // Replaced only on success; on failure the previous map stays in place.
                onlinePayHotTagMap = it.content
            }
        }
    }

    /**
     * The item layout must contain a hot_tag TextView. The tag is shown only when payName exactly
     * matches a key in the map.
     */
    fun bindOnlineHotTag(viewHolder: RecyclerView.ViewHolder, payName: String) {
        viewHolder.itemView.findViewById<TextView>(R.id.hot_tag).let { hotTag ->
            hotTag.visibility = if (onlinePayHotTagMap.containsKey(payName)) View.VISIBLE else View.GONE
            if (hotTag.visibility == View.VISIBLE) {
                onlinePayHotTagMap[payName]?.let {
                    hotTag.text = it.title
                    // If the color code cannot be parsed, the tag background is tinted black.
                    hotTag.background.setTint(try {
                        Color.parseColor(it.colorCode)
                    } catch (e: Exception) {
                        Color.BLACK
                    })
                }
            }
        }
    }

}
