package com.lansanex.yiboapp.ui.vipcenter.email

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.base.BaseDataActivity
import com.lansanex.yiboapp.databinding.ActiveRecyclerviewBinding
import com.lansanex.yiboapp.modle.vipcenter.EmailBean
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.view.dialog.EmailNoticeAdapter

/**
 * Station mail ("站内信"): the member's messages, each expanding to its body.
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
        HttpUtil.get(this, "/native/message_list.do", null, true) { result ->
            binding.swipeRefreshLayout.isRefreshing = false
            if (!result.isSuccess) {
                ToastUtils.showShort(result.msg)
                return@get
            }
            val mails: List<EmailBean> = Gson().fromJson<List<EmailBean>>(
                result.content, object : TypeToken<List<EmailBean>>() {}.type
            ).orEmpty()
            binding.empty.visibility = if (mails.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.adapter = EmailNoticeAdapter(this, mails)
        }
    }
}
