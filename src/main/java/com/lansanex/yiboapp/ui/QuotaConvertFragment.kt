/*
 * Shows the member's balance from UsualMethod.getUserInfo and each platform's balance from
 * /native/third_balances.do as text rows. initData fires both requests independently, and
 * pull-to-refresh runs it again. Only the platform request stops the refresh spinner.
 */
package com.lansanex.yiboapp.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.FragmentQuotaConvertBinding
import com.lansanex.yiboapp.network.HttpUtil
import com.norvino.base.BaseFragment

/** The quota transfer page: the member's balance and the balance held on each game platform. */
class QuotaConvertFragment : BaseFragment() {
    private lateinit var binding: FragmentQuotaConvertBinding
    private val adapter = TextRowsAdapter()

    override fun setContentViewRes() = R.layout.fragment_quota_convert

    override fun initView() {
        binding = FragmentQuotaConvertBinding.bind(contentView)
        binding.recyclerView.layoutManager = LinearLayoutManager(act)
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() = binding.swipeRefreshLayout.setOnRefreshListener { initData() }

    override fun initData() {
        // A null member info leaves the earlier balance text as it was.
        UsualMethod.getUserInfo(act, false, "", false) { meminfo -> meminfo?.let { binding.txtBalance.text = it.balance } }
        HttpUtil.get(act, "/native/third_balances.do", null, false) { result ->
            binding.swipeRefreshLayout.isRefreshing = false
            // On failure the old rows stay in place and a toast shows the message.
            if (result.isSuccess) adapter.rows = TextRowsAdapter.rowsOf(result.content) else MyToast(result.getMsg("获取额度失败"))
        }
    }
}
