package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lansanex.yiboapp.adapter.BalanceTransferAdapter
import com.lansanex.yiboapp.entify.FeeTransferRecordBean
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.blankj.utilcode.util.ToastUtils

/** The member's quota transfers between the main wallet and the game platforms. */
class BalanceTransferRecordsActivity : TitleActivity() {
    private lateinit var adapter: BalanceTransferAdapter

    override fun screenTitle() = "额度转换记录"

    override fun content(): View {
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        adapter = BalanceTransferAdapter(this)
        adapter.setOnScrollToPositionListener { list.scrollToPosition(it) }
        list.adapter = adapter
        loadRecords()
        return list
    }

    private fun loadRecords() {
        val params = ApiParams()
        params["pageNumber"] = 1
        params["pageSize"] = 30
        HttpUtil.get(this, "/native/fee_convert_records.do", params, true) { result ->
            if (!result.isSuccess) return@get ToastUtils.showShort(result.getMsg("查询出错"))
            adapter.list = Gson().fromJson(result.content, FeeTransferRecordBean::class.java)?.rows.orEmpty()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) {
            context.startActivity(Intent(context, BalanceTransferRecordsActivity::class.java))
        }
    }
}
