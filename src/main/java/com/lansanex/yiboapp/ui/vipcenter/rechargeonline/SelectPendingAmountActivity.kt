/*
 * Fetches the pending orders that match the bank code and pay platform code passed in the
 * launching intent, lists them, and returns the tapped one to the caller. initView binds the
 * layout and adds the row decoration. initData checks both extras, posts them as form fields, and
 * parses the reply into PendingOrderBean items. The adapter it installs calls back with the tapped
 * bean; the activity then puts that bean's order and money into a RESULT_OK intent and finishes.
 */
package com.lansanex.yiboapp.ui.vipcenter.rechargeonline

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.base.BaseDataActivity
import com.lansanex.yiboapp.custom.SimpleItemDecoration
import com.lansanex.yiboapp.databinding.ActivitySelectPendingAmountBinding
import com.lansanex.yiboapp.databinding.ItemSelectPendingAmountBinding
import com.lansanex.yiboapp.entify.PendingOrderBean
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil

class SelectPendingAmountActivity : BaseDataActivity() {

    lateinit var binding: ActivitySelectPendingAmountBinding

    companion object {
        /**
         * These two keys name the incoming intent extras and are also reused as the form field
         * names sent to the server.
         */
        const val API_PARAMS_BANK_CODE = "bankCode"
        const val API_PARAMS_PAY_PLATFORM_CODE = "payPlatformCode"
        /**
         * These keys name the extras in the result intent that carries the chosen order number and
         * amount back to the caller.
         */
        const val PENDING_MONEY = "pending_money"
        const val PENDING_ORDER = "pending_order"
    }

    override fun setContentViewRes() = R.layout.activity_select_pending_amount

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivitySelectPendingAmountBinding.bind(contentView)
        topView.setTitle("可充值金额列表")

        binding.selectPendingAmountRecycleView.addItemDecoration(SimpleItemDecoration())
    }

    override fun initData() {
        val bankCode = intent.getStringExtra(API_PARAMS_BANK_CODE)
        val payPlatformCode = intent.getStringExtra(API_PARAMS_PAY_PLATFORM_CODE)

        // If either extra is missing or empty, the activity shows a toast and makes no request, so
        // the list never gets an adapter.
        if (bankCode.isNullOrEmpty() || payPlatformCode.isNullOrEmpty()) {
            ToastUtils.showShort("无法获取挂单列表")
            return
        }

        HttpUtil.postForm(
            this,
            "/native/pending_order_list.do",
            ApiParams().apply {
                put(API_PARAMS_BANK_CODE, bankCode)
                put(API_PARAMS_PAY_PLATFORM_CODE, payPlatformCode)
            },
            true
        ) {
            if (it.isSuccess()) {
                // The TypeToken subclass carries the full List<PendingOrderBean> type, which a
                // plain class literal would lose to erasure.
                val pendingOrderList = Gson().fromJson<List<PendingOrderBean>>(
                    it.getContent(),
                    object : TypeToken<List<PendingOrderBean>>() {}.type
                )

                binding.selectPendingAmountRecycleView.adapter = SelectPendingAmountAdapter(pendingOrderList) {
                    // Here it is the tapped PendingOrderBean; inside let below, it is the Intent
                    // being built.
                    Intent().apply {
                        putExtra(PENDING_ORDER, it.order)
                        putExtra(PENDING_MONEY, it.money)
                    }.let {
                        setResult(RESULT_OK, it)
                        finish()
                    }
                }

                // The blank view is hidden when at least one order came back, and shown for an
                // empty list.
                binding.selectPendingAmountBlank.isGone = pendingOrderList.isNotEmpty()
            } else {
                ToastUtils.showShort("无法获取挂单列表")
            }
        }
    }

    /**
     * The list is only indexed here, never changed. Each row tap hands the bound bean to
     * onClickEvent.
     */
    class SelectPendingAmountAdapter(val dataList: List<PendingOrderBean>, val onClickEvent: (PendingOrderBean) -> Unit) :
        RecyclerView.Adapter<SelectPendingAmountViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectPendingAmountViewHolder {
            val binding = ItemSelectPendingAmountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SelectPendingAmountViewHolder(binding)
        }

        override fun getItemCount() = dataList.size

        override fun onBindViewHolder(holder: SelectPendingAmountViewHolder, position: Int) {
            val pendingOrderBean = dataList[position]

            holder.binding.apply {
                // Only the last six characters of the order are shown. For example, order
                // "AB12345678" becomes "#345678".
                itemSelectPendingAmountOrderNo.text = "#" + pendingOrderBean.order.substring(pendingOrderBean.order.length - 6)
                itemSelectPendingAmountMoney.text = pendingOrderBean.money

                root.setOnClickListener { onClickEvent(pendingOrderBean) }
            }
        }
    }

    class SelectPendingAmountViewHolder(val binding: ItemSelectPendingAmountBinding) : RecyclerView.ViewHolder(binding.root)
}
