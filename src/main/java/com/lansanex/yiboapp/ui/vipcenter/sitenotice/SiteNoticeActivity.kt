/*
 * Fetches the notices once in initData and again on each pull to refresh. Every successful reply
 * builds a new NoticeAdapterKt over the sorted list, replacing the previous adapter, and toggles
 * the empty view.
 */
package com.lansanex.yiboapp.ui.vipcenter.sitenotice

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.base.BaseDataActivity
import com.lansanex.yiboapp.databinding.ActiveRecyclerviewBinding
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.view.dialog.notice.NoticeAdapterKt
import com.lansanex.yiboapp.view.dialog.notice.NoticeData

/**
 * The site's notices ("最新公告"), newest order as the server sorts them, each expanding to its body.
 */
class SiteNoticeActivity : BaseDataActivity() {
    private lateinit var binding: ActiveRecyclerviewBinding

    override fun setContentViewRes() = R.layout.active_recyclerview

    override fun initView(savedInstanceState: Bundle?) {
        topView.setTitle("最新公告")
        // Binds to the view the base class inflated from active_recyclerview, so it must come
        // after that inflation.
        binding = ActiveRecyclerviewBinding.bind(contentView)
        binding.swipeRefreshLayout.setOnRefreshListener { fetchNotices() }
    }

    override fun initData() = fetchNotices()

    private fun fetchNotices() {
        HttpUtil.get(this, "/native/getPopNotices.do", null, true) { result ->
            binding.swipeRefreshLayout.isRefreshing = false
            if (!result.isSuccess) {
                ToastUtils.showShort(result.msg)
                return@get
            }
            // A null body becomes an empty list, which shows the empty view. Notices are then
            // sorted ascending by sortNum, for example 1, 2, 5. sortedBy is stable, so notices
            // with equal numbers keep the server's order.
            val notices: List<NoticeData> = Gson().fromJson<List<NoticeData>>(
                result.content, object : TypeToken<List<NoticeData>>() {}.type
            ).orEmpty().sortedBy { it.sortNum }
            binding.empty.visibility = if (notices.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.adapter = NoticeAdapterKt(this, notices)
        }
    }
}
