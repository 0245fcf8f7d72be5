/*
 * Shows the chess bet records of the last seven days, first page only, with the record count and
 * money totals. The filter panel is hidden, so the range is recomputed from today on every load.
 * initData and pull-to-refresh both call loadRecords, and RecordsAdapter is set to type 2 for
 * display.
 */
package com.lansanex.yiboapp.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ActivityCaipiaoRecordBinding
import com.lansanex.yiboapp.entify.RecordsResultWraper
import com.lansanex.yiboapp.helper.AppHelper
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.utils.Mytools
import com.norvino.base.BaseFragment

/** The main page's chess bet records (RecordsActivity type 2) of the last seven days. */
class RecordsFragment : BaseFragment() {
    private lateinit var binding: ActivityCaipiaoRecordBinding
    private lateinit var adapter: RecordsAdapter

    override fun setContentViewRes() = R.layout.activity_caipiao_record

    override fun initView() {
        binding = ActivityCaipiaoRecordBinding.bind(contentView)
        binding.layoutFilter.visibility = View.GONE
        adapter = RecordsAdapter(act)
        adapter.setType(2)
        binding.recyclerView.layoutManager = LinearLayoutManager(act)
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() = binding.swipeRefreshLayout.setOnRefreshListener { loadRecords() }

    override fun initData() = loadRecords()

    private fun loadRecords() {
        val (start, end) = AppHelper.getTodayToDaysAgo(7, true)
        val params = ApiParams()
        params["platform"] = ""
        params["pageNumber"] = 1
        params["pageSize"] = 30
        params["startTime"] = Mytools.getTimeSS(start)
        // The end text gets ":59" appended instead of going through getTimeSS as the start does.
        params["endTime"] = "$end:59"
        HttpUtil.get(act, "/native/chessOrderList.do", params, false) { result ->
            binding.swipeRefreshLayout.isRefreshing = false
            if (!result.isSuccess) return@get MyToast(result.getMsg("查询出错"))
            // A null parse ends the callback and leaves the earlier list showing.
            val data = Gson().fromJson(result.content, RecordsResultWraper::class.java) ?: return@get
            // Missing rows clear the list.
            adapter.list = data.rows.orEmpty()
            binding.txtTotal.text = "${data.total}笔"
            // Without aggsData, the three money totals keep their earlier text.
            data.aggsData?.let {
                binding.txtAllPay.text = Mytools.getMoney(it.bettingMoneyCount, true)
                binding.txtAllInCome.text = Mytools.getMoney(it.winMoneyCount, true)
                // Net win is income minus stake as doubles; 150 won on 100 staked shows 50.
                binding.txtAllWin.text = Mytools.getMoney("${Mytools.parseDouble(it.winMoneyCount) - Mytools.parseDouble(it.bettingMoneyCount)}", true)
            }
        }
    }
}
