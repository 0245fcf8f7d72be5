/*
 * Builds a RecyclerView list of member-center entries in which each VIPCenterBean is either a
 * group title row or a clickable item row, chosen by its isTitle flag. getItemViewType turns that
 * flag into an enum ordinal, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills in the name, icon tint and badge and sends clicks to itemClickCallback.
 * The badge on the recharge-coupon row does not follow its own data but a flag set through
 * updateRechargeCouponsBadgeVisibility.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.databinding.ItemMemberCenterBinding
import com.lansanex.yiboapp.databinding.ItemMemberCenterTitleBinding
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.modle.vipcenter.VIPCenterBean

class MemberCenterAdapter(
    private val itemList: List<VIPCenterBean>,
    private val itemClickCallback: (bean: VIPCenterBean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned only in onCreateViewHolder, so it must not be read before the first holder is
     * created.
     */
    lateinit var context: Context
    private var isShowRechargeCouponsBadge = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)

        // Any view type other than TITLE falls through to the item layout.
        return when(viewType){
            MemberCenterItemType.TITLE.ordinal -> MemberCenterTitleViewHolder(
                ItemMemberCenterTitleBinding.inflate(inflater,parent,false)
            )
            else -> MemberCenterItemViewHolder(
                ItemMemberCenterBinding.inflate(inflater,parent,false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = itemList[position]
        when(getItemViewType(position)){
            MemberCenterItemType.TITLE.ordinal -> {
                // If the cast fails, the safe calls leave the row unchanged and do not throw.
                with((holder as? MemberCenterTitleViewHolder)?.binding){
                    this?.memberCenterGroupTitle?.text = bean.name
                }
            }
            else -> {
                with((holder as? MemberCenterItemViewHolder)?.binding){
                    this?.let {
                        it.root.setOnClickListener {
                            itemClickCallback.invoke(bean)
                        }
                        it.itemMemberCenterName.text = bean.name
                        it.itemMemberCenterIcon.setImageResource(bean.resId)
                        // Sets null when the theme is not blurred so that a recycled view does not
                        // keep an earlier tint.
                        it.itemMemberCenterIcon.colorFilter = if(ThemeHelper.isBlurTheme()) ThemeHelper.getThemeColorFilter() else null
                        val badgeText = bean.righttopData
                        it.itemMemberCenterBadges.text = badgeText ?: ""
                        // The badge shows only for positive digit strings: "3" is shown, while
                        // "0", "-1", "abc" and null are hidden.
                        it.itemMemberCenterBadges.isVisible = !badgeText.isNullOrEmpty() && TextUtils.isDigitsOnly(badgeText) && badgeText.toInt() > 0
                        // This overrides the check above, so the coupon row depends only on
                        // isShowRechargeCouponsBadge.
                        if(bean.code=="recharge_coupon_records"){
                            it.itemMemberCenterBadges.isVisible = isShowRechargeCouponsBadge
                        }
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int =
        if(itemList[position].isTitle) MemberCenterItemType.TITLE.ordinal else MemberCenterItemType.ITEM.ordinal

    override fun getItemCount(): Int = itemList.size

    /**
     * Rebinds every row because the flag's row position is not tracked.
     */
    fun updateRechargeCouponsBadgeVisibility(isShow: Boolean) {
        isShowRechargeCouponsBadge = isShow
        notifyDataSetChanged()
    }
}
