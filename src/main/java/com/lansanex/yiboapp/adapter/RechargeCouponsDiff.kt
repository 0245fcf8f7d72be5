/*
 * Tells DiffUtil that records sharing an id are the same item, and that a rebind is skipped only
 * when equals finds them equal.
 */
package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lansanex.yiboapp.entify.RechargeCouponsRecordBean

object RechargeCouponsDiff : DiffUtil.ItemCallback<RechargeCouponsRecordBean>() {
    override fun areItemsTheSame(oldItem: RechargeCouponsRecordBean, newItem: RechargeCouponsRecordBean) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RechargeCouponsRecordBean, newItem: RechargeCouponsRecordBean) = oldItem == newItem
}
