/*
 * Fills one coupon row from a record. The background and amount colour come from its status, and
 * the tag colour comes from its pay type. Used coupons show their order id and use date, while
 * other coupons show the spending condition. Expired coupons grey out the name, tag and
 * descriptions. Other states restore the colours captured from the layout at construction, because
 * recycled rows move between states.
 */
package com.lansanex.yiboapp.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ItemRechargeCouponBinding
import com.lansanex.yiboapp.delegate.RechargeType
import com.lansanex.yiboapp.entify.RechargeCouponsRecordBean
import com.lansanex.yiboapp.extensions.UiTimeFormat
import com.lansanex.yiboapp.extensions.toUiString
import com.lansanex.yiboapp.extensions.toUiTimeString
import com.lansanex.yiboapp.helper.ThemeHelper

class RechargeCouponsViewHolder(val binding: ItemRechargeCouponBinding): RecyclerView.ViewHolder(binding.root) {
	/**
	 * Captured before any bind changes them, so non-expired rows can undo the expired greying on a
	 * recycled view.
	 */
	private val defaultNameColors = binding.couponName.textColors
	private val defaultDescTopColors = binding.descriptionTop.textColors
	private val defaultDescBottomColors = binding.descriptionBottom.textColors
	
	fun bind(item: RechargeCouponsRecordBean?) {
		// A null item, such as a paging placeholder, leaves the row showing whatever it last held.
		if(item == null) return
		
		// Both lookups use first, so an unknown payType or status throws NoSuchElementException
		// instead of falling back.
		val type = RechargeCouponsType.from(item.payType)
		val status = RechargeCouponsStatus.from(item.status)
		
		//bg
		binding.frameBg.setImageDrawable(AppCompatResources.getDrawable(binding.root.context, status.bgResId))
		
		//title
		binding.couponName.text = item.couponsName
		
		//money
		binding.money.text = item.denomination.toUiString()
		binding.money.setTextColor(status.moneyTextColor)
		binding.sign.setTextColor(status.moneyTextColor)
		
		//date
		binding.startTime.text = item.createTime.toUiTimeString(UiTimeFormat.yyyyMMdd_HHmm)
		binding.expiredTime.text = item.expiredTime.toUiTimeString(UiTimeFormat.yyyyMMdd_HHmm)
		
		//tag
		binding.payTypeName.run {
			text = item.payTypeNameFrontEnd
			setTextColor(type.tagColor)
			backgroundTintList = ColorStateList.valueOf(type.tagColor)
		}
		binding.payTypeChannelName.text = item.payChannelName
		
		//描述
		val limitMoney =  buildString {
			append(item.minAmount.toUiString())
			// The range is written as min~max only when max is above min, as with min 100 and max
			// 500. An equal or lower max leaves just the minimum.
			if(item.maxAmount > item.minAmount) {
				append("~${item.maxAmount.toUiString()}")
			}
		}
		if(status == RechargeCouponsStatus.USED) {
			binding.descriptionTop.text = SpannableStringBuilder().apply {
				val getColor = ThemeHelper.getColor(R.color.color_hint_text)
				append("充值订单：${item.depositRecordOrderId}", ForegroundColorSpan(getColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
			binding.descriptionBottom.text = "使用日期：${item.usedTime.toUiTimeString(UiTimeFormat.yyyyMMdd_HHmm)}"
		} else {
			binding.descriptionTop.text = "使用条件："
			binding.descriptionBottom.text = "单笔充值${limitMoney}元可使用"
		}
		
		//已过期
		if (status == RechargeCouponsStatus.EXPIRED) {
			binding.couponName.setTextColor(status.moneyTextColor)
			binding.payTypeName.run {
				setTextColor(status.moneyTextColor)
				backgroundTintList = ColorStateList.valueOf(status.moneyTextColor)
			}
			binding.descriptionTop.setTextColor(status.moneyTextColor)
			binding.descriptionBottom.setTextColor(status.moneyTextColor)
		} else {
			// payTypeName needs no reset here, because the tag block above recolours it from the
			// pay type on every bind.
			binding.couponName.setTextColor(defaultNameColors)
			binding.descriptionTop.setTextColor(defaultDescTopColors)
			binding.descriptionBottom.setTextColor(defaultDescBottomColors)
		}
	}
	
	
	/**
	 * Keyed by RechargeType pay-type codes; tagColor tints both the tag text and its background.
	 */
	enum class RechargeCouponsType(val code: Int, val tagColor: Int) {
		ONLINE(RechargeType.ONLINE.payType, "#42A5FF".toColorInt()),
		FAST(RechargeType.FAST.payType,"#FF9315".toColorInt()),
		BANK(RechargeType.BANK.payType,"#3AD436".toColorInt());
		
		companion object {
			fun from(code: Int) = values().first { it.code == code }
		}
	}
	
	/**
	 * EXPIRED reads its colour from ThemeHelper once, when the enum is first initialised, so later
	 * theme changes don't reach it.
	 */
	enum class RechargeCouponsStatus(val code: Int, val moneyTextColor: Int, @DrawableRes val bgResId: Int) {
		UNUSED(1, "#D30000".toColorInt(), R.drawable.bg_recharge_coupon_unused),
		USED(2, Color.BLACK, R.drawable.bg_recharge_coupon_used),
		EXPIRED(3, ThemeHelper.getColor(R.color.color_hint_text), R.drawable.bg_recharge_coupon_expired);
		
		companion object {
			fun from(code: Int) = values().first { it.code == code }
		}
	}
	
	
}
