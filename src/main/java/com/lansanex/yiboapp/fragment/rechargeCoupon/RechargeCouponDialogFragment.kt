/*
 * Shows recharge coupons in a dialog that can't be cancelled, and lets the user pick at most one.
 * Picks made in the list are held by the adapter as uiSelectedCoupon, and its callback refreshes
 * the hint text. Confirm copies that pick into selectedCoupon and passes it to onSelectCoupon,
 * while close resets the adapter to the last confirmed coupon. resetCouponList replaces the data
 * and clears both selections. onStart sizes the window while it is hidden, then scrolls to the
 * confirmed coupon.
 */
package com.lansanex.yiboapp.fragment.rechargeCoupon

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.lansanex.yiboapp.adapter.PagingFooterAdapter
import com.lansanex.yiboapp.databinding.DialogRechargeCouponBinding
import com.lansanex.yiboapp.entify.RechargeCouponsRecordBean
import com.lansanex.yiboapp.helper.ThemeHelper

class RechargeCouponDialogFragment(val onSelectCoupon: (RechargeCouponsRecordBean?) -> Unit = {}) :
    DialogFragment() {

    private lateinit var binding: DialogRechargeCouponBinding
    // The last confirmed choice. It changes only on confirm or in resetCouponList, so closing the
    // dialog drops an unconfirmed pick.
    private var selectedCoupon: RechargeCouponsRecordBean? = null
    // Kept here so onStart can look up the list index of selectedCoupon.
    private var couponList: List<RechargeCouponsRecordBean> = emptyList()
    private val rechargeCouponsAdapter = RechargeCouponsListAdapter {
        updateSelectedCouponHint(it)
    }

    init {
        // 禁止取消
        isCancelable = false
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogRechargeCouponBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Counts the confirmed coupon, not the adapter's pending pick, which matches what the
        // close button restores.
        updateSelectedCouponHint(selectedCoupon)
        binding.title.setBackgroundColor(ThemeHelper.getThemeColor())
        binding.confirmBtn.setCardBackgroundColor(ThemeHelper.getThemeColor())
        binding.closeBtn.setOnClickListener {
            // Brings the adapter's selection back to selectedCoupon before the dialog closes.
            rechargeCouponsAdapter.uiSelectedCoupon = selectedCoupon
            dismiss()
        }

        binding.recyclerView.adapter = ConcatAdapter(
            rechargeCouponsAdapter, PagingFooterAdapter("符合指定通道的充值优惠券都已列出").apply {
                // This list is not paged, so the footer is fixed in the end-of-pagination state.
                setLoadState(LoadState.NotLoading(true))
            })
        binding.confirmBtn.setOnClickListener {
            selectedCoupon = rechargeCouponsAdapter.uiSelectedCoupon
            onSelectCoupon(selectedCoupon)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val windowWidth = (resources.displayMetrics.widthPixels * 0.9).toInt()
        val windowMaxHeight = (resources.displayMetrics.heightPixels * 0.7).toInt()
        val decorView = dialog?.window?.decorView
        decorView?.visibility = View.INVISIBLE // 隐藏对话框，避免布局调整过程被用户看见
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT) // 设置宽度为屏幕的 90%，高度为自适应
        }
        // Runs after the window has been laid out at WRAP_CONTENT, so decorView.height is its
        // natural height. On a 2000 px screen, a 1600 px dialog is cut to 1400 px and a 900 px one
        // keeps its size. With no confirmed coupon, the list starts at position 0.
        decorView?.post {
            // 如果高度超过屏幕的 70%，限制为 70% 高度
            if (decorView.height > windowMaxHeight) {
                dialog?.window?.setLayout(windowWidth, windowMaxHeight)
            }
            // 滚动到指定位置
            binding.recyclerView.scrollToPosition(
                selectedCoupon?.let { couponList.indexOf(it) } ?: 0)
            // 显示对话框
            decorView.visibility = View.VISIBLE
        }
    }

    // Drops any earlier choice. The adapter's pending pick is cleared in the submitList callback,
    // once the new items are applied.
    fun resetCouponList(list: List<RechargeCouponsRecordBean>) {
        couponList = list
        selectedCoupon = null
        rechargeCouponsAdapter.submitList(list) {
            rechargeCouponsAdapter.uiSelectedCoupon = null
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateSelectedCouponHint(selectedCoupon: RechargeCouponsRecordBean?) {
        val selectedCount = if (selectedCoupon == null) 0 else 1
        binding.selectedHint.text = SpannableStringBuilder().apply {
            append("已选择")
            append(" $selectedCount ", ForegroundColorSpan(Color.RED), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // For a count of 1, the text so far is "已选择 1 " (length 6). indexOf gives 4, so the
            // bold span covers the digit and its trailing space.
            setSpan(StyleSpan(Typeface.BOLD), indexOf("$selectedCount"), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append("张充值优惠券")
        }
    }
}
