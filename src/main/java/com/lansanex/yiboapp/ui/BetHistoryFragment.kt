/*
 * Shows the member's lottery orders for a date range, one text row each, with totals, and opens an
 * order's detail on a tap. initView hides the type and sub filters, fills the date fields with the
 * range from AppHelper.getTodayToDaysAgo(7, true), and wires up the list. loadOrders runs on
 * initData, on pull-to-refresh, when the filter is confirmed, and when the detail calls back. It
 * reads the date and order-number fields, fetches the first page, and replaces orders and the
 * adapter's rows together, so a row's position always indexes orders.
 */
package com.lansanex.yiboapp.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ActivityCaipiaoRecordBinding
import com.lansanex.yiboapp.helper.AppHelper
import com.lansanex.yiboapp.modle.vipcenter.LotteryOrderBean
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.ui.vipcenter.chasenumquery.QueryActivity
import com.norvino.base.BaseFragment

/** The main page's lottery bet records: the last seven days' orders; a row opens its detail. */
class BetHistoryFragment : BaseFragment() {
    private lateinit var binding: ActivityCaipiaoRecordBinding
    private val adapter = TextRowsAdapter()
    /**
     * These are the orders behind the rows now shown, in the same order. Each load replaces the
     * whole list.
     */
    private var orders: List<LotteryOrderBean> = emptyList()

    override fun setContentViewRes() = R.layout.activity_caipiao_record

    override fun initView() {
        binding = ActivityCaipiaoRecordBinding.bind(contentView)
        binding.llType.visibility = View.GONE
        binding.ptTypeLayout.visibility = View.GONE
        binding.checkboxSub.visibility = View.GONE
        val (start, end) = AppHelper.getTodayToDaysAgo(7, true)
        binding.dateStart.text = start
        binding.dateEnd.text = end
        binding.recyclerView.layoutManager = LinearLayoutManager(act)
        binding.recyclerView.adapter = adapter
        // The row index is used directly on orders, so rows and orders must stay the same length.
        // The lambda handed to showDetail reloads the list whenever the detail invokes it.
        adapter.onRowClick = { QueryActivity.showDetail(act, orders[it]) { loadOrders() } }
    }

    override fun initListener() {
        binding.btnConfirm.setOnClickListener {
            // The filter closes and the list reloads only when Mytools.isEndTimeBig accepts the
            // two dates. Otherwise the panel stays open and nothing is requested.
            if (Mytools.isEndTimeBig(act, binding.dateStart.text.toString(), binding.dateEnd.text.toString())) {
                clickFileter()
                loadOrders()
            }
        }
        binding.btnCancel.setOnClickListener { clickFileter() }
        binding.swipeRefreshLayout.setOnRefreshListener { loadOrders() }
    }

    override fun initData() = loadOrders()

    /** Shows or hides the filter (the title bar's right text). */
    fun clickFileter() {
        binding.layoutFilter.visibility = if (binding.layoutFilter.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun loadOrders() {
        val params = ApiParams()
        params["startTime"] = Mytools.getTimeSS(binding.dateStart.text.toString())
        params["endTime"] = Mytools.getTimeSS(binding.dateEnd.text.toString())
        params["orderId"] = binding.edtOrderNum.text.toString().trim()
        // Only the first page of 30 orders is requested, and later pages are never fetched here.
        params["pageNumber"] = 1
        params["pageSize"] = 30
        HttpUtil.get(act, "/native/lottery_order_list.do", params, false) { result ->
            binding.swipeRefreshLayout.isRefreshing = false
            // On failure the list, totals and orders keep their earlier content. Only the refresh
            // spinner is stopped first.
            if (!result.isSuccess) return@get MyToast(result.getMsg("查询出错"))
            // Content that is not a JSON object falls back to an empty object. Then "rows" is
            // absent, Gson returns null for it, and orders becomes empty.
            val page = try {
                JsonParser.parseString(result.content).asJsonObject
            } catch (e: RuntimeException) {
                JsonObject()
            }
            orders = Gson().fromJson<List<LotteryOrderBean>>(page.get("rows"), object : TypeToken<List<LotteryOrderBean>>() {}.type).orEmpty()
            // The response's "total" is preferred over the row count. If it is missing and 30 rows
            // arrived, 30 is passed.
            QueryActivity.showTotals(binding, page.get("total")?.asInt ?: orders.size, orders)
            // Each row joins lottery name, period, play and amount; an order of 10 ends in "10元".
            adapter.rows = orders.map { "${it.lotName}  第${it.qiHao}期  ${it.playName}  ${it.buyMoney}元" }
        }
    }
}
