/*
 * Lists coupon records and lets the user pick one coupon at a time. The picked coupon is held in
 * uiSelectedCoupon and matched by id. Each tap updates it, reports the new value to
 * onUiSelectCoupon and rebinds every row, so only the matching row shows its selection layer.
 */
package com.lansanex.yiboapp.fragment.rechargeCoupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.lansanex.yiboapp.adapter.RechargeCouponsDiff
import com.lansanex.yiboapp.adapter.RechargeCouponsViewHolder
import com.lansanex.yiboapp.databinding.ItemRechargeCouponBinding
import com.lansanex.yiboapp.entify.RechargeCouponsRecordBean
import com.lansanex.yiboapp.helper.ThemeHelper.tintThemeColor

class RechargeCouponsListAdapter(
    val onUiSelectCoupon: (RechargeCouponsRecordBean?) -> Unit
) : ListAdapter<RechargeCouponsRecordBean, RechargeCouponsViewHolder>(RechargeCouponsDiff) {

    var uiSelectedCoupon: RechargeCouponsRecordBean? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeCouponsViewHolder {
        return RechargeCouponsViewHolder(
            ItemRechargeCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RechargeCouponsViewHolder, position: Int) {
        val coupon = getItem(position)
        holder.bind(coupon)
        val binding = holder.binding
        // The null check keeps rows hidden when nothing is picked, even if a coupon's id would
        // equal a null id.
        binding.selectedLayout.visibility =
            if (uiSelectedCoupon != null && coupon.id == uiSelectedCoupon?.id) View.VISIBLE else View.GONE
        binding.selectedBg.tintThemeColor()
        binding.root.setOnClickListener {
            // Tapping the picked coupon clears the selection and reports null. Tapping any other
            // coupon replaces the selection.
            if (coupon.id == uiSelectedCoupon?.id) {
                uiSelectedCoupon = null
                onUiSelectCoupon(null)
            } else {
                uiSelectedCoupon = coupon
                onUiSelectCoupon(coupon)
            }
            // The previously picked row's position is not tracked, so all rows are rebound to hide
            // its selection layer.
            notifyDataSetChanged()
        }
    }
}
