/*
 * Shows the child payment options of one PayGroup and keeps exactly one of them selected. Every
 * selection is passed to clickEvent together with the group, including the default chosen at
 * construction. selectedIndex holds the only selection state, and a tap rebinds all rows so the
 * old and the new selection repaint.
 */
package com.lansanex.yiboapp.recharge

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.databinding.ItemPayMtehodsBinding

/**
 * 支付方式
 */
@SuppressLint("SetTextI18n")
class PayChildrenAdapter(
    private val payGroup: PayGroup,
    private val payChildrenList: List<PayChildrenItem>,
    private val clickEvent: (PayGroup, PayChildrenItem) -> Unit
) : RecyclerView.Adapter<PayMethodsViewHolder>() {

    /**
     * 当前选中位置
     */
    private var selectedIndex = 0

    /**
     * Reports the default selection, index 0, before any row is shown, so the caller already has a
     * choice without a tap. An empty list reports nothing.
     */
    init {
        if (payChildrenList.isNotEmpty())
            clickEvent.invoke(payGroup, payChildrenList[selectedIndex])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayMethodsViewHolder {
        val view: ItemPayMtehodsBinding =
            ItemPayMtehodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = PayMethodsViewHolder(view)
        holder.binding.let {
            // Child rows show text only, so padding is cleared, the layout is centred and the icon
            // is hidden.
            it.payMethodsLayout.setPadding(0, 0, 0, 0)
            val layoutParams = it.payMethodsLayout.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.CENTER
            it.payMethodsLayout.layoutParams = layoutParams
            it.payMethodsIcon.visibility = View.GONE
        }

        return holder
    }

    override fun onBindViewHolder(holder: PayMethodsViewHolder, position: Int) {
        val item = payChildrenList[position]
        holder.setSelected(position == selectedIndex)
        holder.binding.let {
            it.payMethodsName.text =
                item.frontLabel.ifEmpty { item.receiveName }
            holder.itemView.setOnClickListener {
                // position is captured at bind time. The full rebind below re-captures it for
                // every row.
                selectedIndex = position
                clickEvent.invoke(payGroup, item)
                notifyDataSetChanged()
            }
        }

    }

    override fun getItemCount(): Int {
        return payChildrenList.size
    }

}
