/*
 * Pages recharge coupon records into a list, making one holder per inflated coupon row and using
 * RechargeCouponsDiff to match items. getItem can return null for a placeholder, and the holder's
 * bind ignores it.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.lansanex.yiboapp.databinding.ItemRechargeCouponBinding
import com.lansanex.yiboapp.entify.RechargeCouponsRecordBean

class RechargeCouponsPagingAdapter: PagingDataAdapter<RechargeCouponsRecordBean, RechargeCouponsViewHolder>(RechargeCouponsDiff){
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeCouponsViewHolder {
		return ItemRechargeCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
			RechargeCouponsViewHolder(this)
		}
	}
	
	override fun onBindViewHolder(holder: RechargeCouponsViewHolder, position: Int) {
		holder.bind(getItem(position))
	}
	
	
}
