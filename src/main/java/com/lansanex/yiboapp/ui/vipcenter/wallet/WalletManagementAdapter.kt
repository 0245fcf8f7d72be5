/*
 * Shows the user's bound cards and wallets as rows, lets them be reordered by dragging a handle,
 * and reports a row's id when it is tapped. The list passed in is mutated in place by drags and by
 * updateList. isInDragMode controls row margins and whether the handle starts a drag through the
 * shared ItemTouchHelper. sortedList returns a snapshot of the current order.
 */
package com.lansanex.yiboapp.ui.vipcenter.wallet

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.databinding.ItemWalletManagementBinding
import com.lansanex.yiboapp.extensions.getDp
import com.lansanex.yiboapp.helper.AppHelper
import com.lansanex.yiboapp.modle.vipcenter.MineBankBean
import java.util.ArrayList
import java.util.Collections

class WalletManagementAdapter(
    private val bankList: MutableList<MineBankBean>,
    val callback: ((String) -> Unit)?,
    private val itemTouchHelper: ItemTouchHelper
) :
    RecyclerView.Adapter<WalletManagementAdapter.WalletManagementViewHolder>() {

    /**
     * Setting this rebinds every row, so margins and handle behavior switch together for all
     * visible items.
     */
    var isInDragMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class WalletManagementViewHolder(val binding: ItemWalletManagementBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(walletBean: MineBankBean) {
            binding.apply {
                itemBankCardLayout.setBackgroundColor(AppHelper.parseColor(walletBean.defaultMobileColorCode))
                Glide.with(itemBankCardImg).load(Urls.BASE_URL + walletBean.defaultMobileImageUrl)
                    .apply(RequestOptions().error(R.drawable.ic_pay_bankcard)).into(itemBankCardImg)
                // Falls back to defaultTypeName when bankName is null.
                itemBankCardBankName.text = walletBean.bankName ?: walletBean.defaultTypeName
                itemBankCardUserName.text = walletBean.realName
                itemBankCardCode.text = walletBean.cardNoSc
                itemBankCardTime.text = "绑定时间:" + walletBean.createTime


                // The mask is shown for status 1 items and hidden otherwise, so a recycled
                // holder reflects the item it is bound to.
                if (walletBean.status == 1) {
                    itemBankCardMask.isVisible = true
                    itemBankCardMask.text = walletBean.defaultTypeName + "无法使用, 请联系客服"
                } else {
                    itemBankCardMask.isVisible = false
                }

                (itemBankCardLayoutRoot.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // The row's end margin is 60dp in drag mode and 8dp otherwise.
                    marginEnd = if (isInDragMode) 60.getDp() else 8.getDp()
                }

                // Returning true consumes every touch on the handle, whatever the mode. A drag
                // starts only on ACTION_DOWN while drag mode is on.
                dragHandleIcon.setOnTouchListener { view, e ->
                    if (isInDragMode && e.actionMasked == MotionEvent.ACTION_DOWN) {
                        itemTouchHelper.startDrag(this@WalletManagementViewHolder)
                    }
                    true
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletManagementViewHolder {
        val binding = ItemWalletManagementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WalletManagementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WalletManagementViewHolder, position: Int) {
        holder.bind(bankList[position])

        if (callback == null) {
            // With no callback, the row root is made non-clickable instead of getting a listener.
            holder.binding.itemBankCardLayoutRoot.isClickable = false
        } else {
            // The position is read from the holder at click time, so a drag move without a rebind
            // still reports the id of the tapped item.
            holder.binding.itemBankCardLayoutRoot.setOnClickListener {
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    callback.invoke(bankList[currentPosition].id)
                }
            }
        }
    }

    override fun getItemCount() = bankList.size


    // 拖拽时移动条目
    fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(bankList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(bankList, i, i - 1)
            }
        }
        // Only announces the move, without rebinding. That is why click handlers read
        // adapterPosition instead of a captured index.
        notifyItemMoved(fromPosition, toPosition)
    }

    // 获取当前排序后的列表
    val sortedList: List<MineBankBean> get() {
        return ArrayList(bankList)
    }

    // 更新列表
    fun updateList(newList: List<MineBankBean>) {
        // Replaces the contents of the same list object the adapter was given, then redraws every
        // row.
        bankList.clear()
        bankList.addAll(newList)
        notifyDataSetChanged()
    }
}
