/*
 * Lists payment groups, one FastItem each, with a name and an icon, and keeps one group selected.
 * The selected group's children go to clickEvent. The first group is reported at construction.
 * Later taps update selectedIndex, report the new group, and rebind every row. The first
 * onCreateViewHolder records the context and the icon style, and onBindViewHolder reuses them, so
 * binding depends on a holder having been created first.
 */
package com.lansanex.yiboapp.recharge

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.example.anuo.immodule.extensions.ChatExtensions.isOn
import com.example.anuo.immodule.utils.SysConfig
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ItemPayMtehodsBinding
import com.lansanex.yiboapp.helper.ThemeHelper

/**
 * 支付父级
 */
@SuppressLint("SetTextI18n")
class PayGroupAdapter(
    private val payMethods: List<FastItem>,
    private val clickEvent: (PayGroup, List<PayChildrenItem>) -> Unit
) : RecyclerView.Adapter<PayMethodsViewHolder>() {

    /**
     * 当前选中位置
     */
    private var selectedIndex = 0
    private var sysConfig: SysConfig? = null
    private lateinit var context: Context
    private var isWapIcon = false
    /**
     * Reports the first group and its children right away. An empty list reports nothing.
     */
    init {
        if (payMethods.isNotEmpty()) clickEvent.invoke(
            payMethods[selectedIndex].payGroup,
            payMethods[selectedIndex].payChildren
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayMethodsViewHolder {
        // The context is taken from the first parent and kept for the drawable lookups in
        // onBindViewHolder.
        if (!::context.isInitialized) context = parent.context
        if (sysConfig == null) {
            // isWapIcon follows the charge_icon_wap_switch config flag and picks which of the two
            // icon sets below is used.
            isWapIcon = UsualMethod.getConfigFromJson(context).charge_icon_wap_switch.isOn()
        }
        val view: ItemPayMtehodsBinding =
            ItemPayMtehodsBinding.inflate(LayoutInflater.from(context), parent, false)
        val holder = PayMethodsViewHolder(view)
        // Only the standard icon set gets the theme colour filter. The wap icons keep their own
        // colours.
        if (!isWapIcon)
            holder.binding.payMethodsIcon.setColorFilter(ThemeHelper.getThemeColorFilter())
        return holder
    }

    override fun onBindViewHolder(holder: PayMethodsViewHolder, position: Int) {
        val item = payMethods[position]
        holder.setSelected(position == selectedIndex)
        holder.binding.let {
            it.payMethodsName.text = item.payGroup.payName
            // Matches the group code exactly and case-sensitively. For example, "ALIPAY" with
            // isWapIcon false gives ic_pay_alipay. An unlisted code gets the default icon in
            // either set. OTHERPAY gets the standard default icon but its own wap icon, and TOPAY
            // gets its own standard icon but the wap default.
            it.payMethodsIcon.setImageDrawable(
                ContextCompat.getDrawable(context, when (item.payGroup.code) {
                    "bank" -> if (isWapIcon) R.drawable.ic_pay_wap_bankcard else R.drawable.ic_pay_bankcard
                    "ALIPAY" -> if (isWapIcon) R.drawable.ic_pay_wap_alipay else R.drawable.ic_pay_alipay
                    "WECHAT" -> if (isWapIcon) R.drawable.ic_pay_wap_wechat else R.drawable.ic_pay_wechat
                    "PAYPAL" -> if (isWapIcon) R.drawable.ic_pay_wap_paypal else R.drawable.ic_pay_paypal
                    "WECHATANDALIPAY" -> if (isWapIcon) R.drawable.ic_pay_wap_wechat_alipay else R.drawable.ic_pay_wechat_alipay
                    "YUNPAY" -> if (isWapIcon) R.drawable.ic_pay_wap_yunpay else R.drawable.ic_pay_yunpay
                    "OKPAYTYPE" -> if (isWapIcon) R.drawable.ic_pay_wap_okpay else R.drawable.ic_pay_okpay
                    "GOPAYTYPE" -> if (isWapIcon) R.drawable.ic_pay_wap_gopay else R.drawable.ic_pay_gopay
                    "TOPAY" -> if (isWapIcon) R.drawable.ic_pay_wap_default else R.drawable.ic_pay_topay
                    "USDT" -> if (isWapIcon) R.drawable.ic_pay_wap_usdt else R.drawable.ic_pay_usdt
                    "MEITUANPAY" -> if (isWapIcon) R.drawable.ic_pay_wap_meituan else R.drawable.ic_pay_meituan
                    "TXQQPAY" -> if (isWapIcon) R.drawable.ic_pay_wap_qq else R.drawable.ic_pay_qq
                    "OTHERPAY" -> if (isWapIcon) R.drawable.ic_pay_wap_other else R.drawable.ic_pay_default
                    else -> if (isWapIcon) R.drawable.ic_pay_wap_default else R.drawable.ic_pay_default
                }))

            holder.itemView.setOnClickListener {
                // A tap reports the group's whole child list. notifyDataSetChanged then repaints
                // both the old and the new selected row.
                selectedIndex = position
                clickEvent.invoke(item.payGroup, item.payChildren)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return payMethods.size
    }


}
