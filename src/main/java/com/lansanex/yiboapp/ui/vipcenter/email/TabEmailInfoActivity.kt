/*
 * Loads the first 100 messages and replaces the list on each load or pull-to-refresh, giving every
 * mail markRead as its onOpen hook. markRead posts only for unread mails (status 1). On success it
 * sets the local status to 2 and posts EmailInfoPushEvent for the badge.
 */
package com.lansanex.yiboapp.ui.vipcenter.email

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.base.BaseDataActivity
import com.lansanex.yiboapp.databinding.ActiveRecyclerviewBinding
import com.lansanex.yiboapp.eventbus.EmailInfoPushEvent
import com.lansanex.yiboapp.eventbus.postEvent
import com.lansanex.yiboapp.modle.vipcenter.EmailBean
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.view.dialog.EmailNoticeAdapter

/**
 * Station mail ("站内信"): the member's messages, each expanding to its body; an unread one is
 * marked read when it is opened, and the unread badge is refreshed.
 */
class TabEmailInfoActivity : BaseDataActivity() {
    private lateinit var binding: ActiveRecyclerviewBinding

    override fun setContentViewRes() = R.layout.active_recyclerview

    override fun initView(savedInstanceState: Bundle?) {
        topView.setTitle("站内信")
        binding = ActiveRecyclerviewBinding.bind(contentView)
        binding.swipeRefreshLayout.setOnRefreshListener { fetchMails() }
    }

    override fun initData() = fetchMails()

    private fun fetchMails() {
        val params = ApiParams()
        // Only page 1 is fetched, so messages beyond the first 100 are not shown.
        params.put("pageNumber", 1)
        params.put("pageSize", 100)
        HttpUtil.get(this, "/native/msg_list.do", params, true) { result ->
            binding.swipeRefreshLayout.isRefreshing = false
            if (!result.isSuccess) {
                ToastUtils.showShort(result.msg)
                return@get
            }
            // Expects a JSON object with rows; a null Gson result for them becomes an empty list
            // below.
            val rows = JsonParser.parseString(result.content).asJsonObject.get("rows")
            val mails: List<EmailBean> = Gson().fromJson<List<EmailBean>>(
                rows, object : TypeToken<List<EmailBean>>() {}.type
            ).orEmpty()
            mails.forEach { it.onOpen = ::markRead }
            binding.empty.visibility = if (mails.isEmpty()) View.VISIBLE else View.GONE
            // A new adapter per load replaces the old list entirely.
            binding.recyclerView.adapter = EmailNoticeAdapter(this, mails)
        }
    }

    private fun markRead(mail: EmailBean) {
        if (mail.status != 1) return
        val params = ApiParams()
        params.put("ids", mail.id.toString())
        // Sent without a loading dialog. A failure is silent and leaves the mail unread, so the
        // next opening tries again.
        HttpUtil.postForm(this, "/native/msg_read.do", params, false) { result ->
            if (!result.isSuccess) return@postForm
            mail.status = 2
            postEvent(EmailInfoPushEvent())
        }
    }
}
