/*
 * One screen serves both record lists: the intent's type decides the title and whether zhuiHao is
 * sent. Every load reads the current filters (dates, lotCode, order number) and the page number.
 * Page 1 replaces orders and later pages append, and the adapter's text rows and the totals bar
 * are rebuilt from the whole list. Clicking a row opens showDetail on the matching order, and a
 * successful revoke reloads page 1.
 */
package com.lansanex.yiboapp.ui.vipcenter.chasenumquery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.base.BaseFiltrateActvitiy
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ActivityCaipiaoRecordBinding
import com.lansanex.yiboapp.modle.vipcenter.LotteryOrderBean
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.ui.TextRowsAdapter
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.view.dialog.chooselottery.DialogChooseLotteryType
import com.lansanex.yiboapp.view.dialog.chooselottery.LotteryQueryDetailDialog
import com.norvino.view.SwipeRefreshLayoutExtend

/**
 * The lottery bet records (type 1) or the chase-number bets (type 2), filtered by date, lottery and
 * order number, 30 a page; a row opens its detail, from which a pending order can be revoked.
 */
class QueryActivity : BaseFiltrateActvitiy() {
    private lateinit var binding: ActivityCaipiaoRecordBinding
    private val adapter = TextRowsAdapter()
    /**
     * Every loaded order in display order; adapter rows are built from it one to one, so a row
     * index is also an index here.
     */
    private val orders = mutableListOf<LotteryOrderBean>()
    private var type = 1
    /**
     * The page the next or last request asks for; pull-up raises it before loading, and a failure
     * lowers it back.
     */
    private var pageNumber = 1
    /**
     * Starts empty and takes the code of the entry chosen in the lottery dialog.
     */
    private var lotCode = ""
    private var lotteryDialog: DialogChooseLotteryType? = null

    override fun setContentViewRes() = R.layout.activity_caipiao_record

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 1)
        topView.setTitle(getString(if (type == 2) R.string.zuihao_query_string else R.string.lot_query_string))
        topView.setRightText(R.string.filtrate)
        binding = ActivityCaipiaoRecordBinding.bind(contentView)
        binding.layoutFilter.visibility = View.GONE
        binding.ptTypeLayout.visibility = View.GONE
        binding.llUserName.visibility = View.GONE
        binding.checkboxSub.visibility = View.GONE
        binding.txtPlatform.text = "所有彩种"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // After a revoke the list restarts from page 1 without the loading dialog.
        adapter.onRowClick = { showDetail(this, orders[it]) { pageNumber = 1; loadOrders(false) } }
    }

    override fun initListener() {
        topView.setRightListener { toggleFilter() }
        binding.btnCancel.setOnClickListener { toggleFilter() }
        binding.btnConfirm.setOnClickListener {
            val start = binding.dateStart.text.toString()
            val end = binding.dateEnd.text.toString()
            // New dates are taken only when Mytools.isEndTimeBig accepts the pair; otherwise the
            // panel stays open and nothing loads.
            if (Mytools.isEndTimeBig(this, start, end)) {
                startTime = start
                endTime = end
                pageNumber = 1
                toggleFilter()
                loadOrders(true)
            }
        }
        binding.dateStart.setOnClickListener { startTimeDialog.show(binding.dateStart) }
        binding.dateEnd.setOnClickListener { endTimeDialog.show(binding.dateEnd) }
        binding.txtPlatform.setOnClickListener { showLotteryDialog() }
        binding.swipeRefreshLayout.setmRefreshListener(object : SwipeRefreshLayoutExtend.onRefrshListener {
            override fun onPullDownRefresh() {
                pageNumber = 1
                loadOrders(false)
            }

            override fun onPullupLoadMore() {
                pageNumber++
                loadOrders(false)
            }
        })
    }

    override fun initData() = loadOrders(true)

    override fun setTimeViewData() {
        binding.dateStart.text = startTime
        binding.dateEnd.text = endTime
    }

    private fun toggleFilter() {
        binding.layoutFilter.visibility = if (binding.layoutFilter.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** The lotteries kept from the lobby's lottery list, after an "all" entry. */
    private fun showLotteryDialog() {
        // Built on first use and reused, so it keeps its chosen position between openings; a null
        // stored list gives only the "all" entry.
        val dialog = lotteryDialog ?: run {
            val lotteries = Gson().fromJson<MutableList<LotteryTypeBean>>(YiboPreference.instance(this).lotterysTypeJson,
                object : TypeToken<MutableList<LotteryTypeBean>>() {}.type) ?: mutableListOf()
            lotteries.add(0, LotteryTypeBean("所有彩种"))
            DialogChooseLotteryType(this, "选择彩种", lotteries).also {
                it.setDefaultChoosePosition(0)
                lotteryDialog = it
            }
        }
        // Set on each opening; the chosen bean's code becomes lotCode and is used from the next
        // load.
        dialog.setOnItemClickLitener { _, _, position ->
            dialog.dismiss()
            val bean = dialog.setChoosePostion(position)
            binding.txtPlatform.text = bean.name
            lotCode = bean.code
        }
        if (!dialog.isShowing) dialog.show()
    }

    private fun loadOrders(showLoading: Boolean) {
        val params = ApiParams()
        params["lotCode"] = lotCode
        params["startTime"] = Mytools.getTimeSS(startTime)
        params["endTime"] = Mytools.getTimeSS(endTime)
        // The order number is read from the field at load time, so what is typed there also
        // affects the next pull, not only a confirm.
        params["orderId"] = binding.edtOrderNum.text.toString().trim()
        if (type == 2) params["zhuiHao"] = true
        params["pageNumber"] = pageNumber
        params["pageSize"] = 30
        HttpUtil.get(this, "/native/lottery_order_list.do", params, showLoading, "正在获取下注记录...") { result ->
            binding.swipeRefreshLayout.onRefreshComplete()
            if (!result.isSuccess) {
                // Undoes the pull-up's increment so the same page is asked for next time. For
                // example, a failed page 3 leaves pageNumber at 2, and the next pull-up retries 3.
                if (pageNumber > 1) pageNumber--
                return@get MyToast(result.getMsg("查询出错"))
            }
            // Content that is not a JSON object ends here with a generic error.
            val page = try {
                JsonParser.parseString(result.content).asJsonObject
            } catch (e: RuntimeException) {
                return@get MyToast("查询出错")
            }
            val rows = Gson().fromJson<List<LotteryOrderBean>>(page.get("rows"), object : TypeToken<List<LotteryOrderBean>>() {}.type)
            // Page 1, from a refresh, a filter or a revoke, replaces the list; later pages add to
            // it.
            if (pageNumber == 1) orders.clear()
            orders.addAll(rows.orEmpty())
            // The count uses the server's total when present, else the number of loaded orders.
            showTotals(binding, page.get("total")?.asInt ?: orders.size, orders)
            // Each row is one text line; statuses outside 0..4 get no label, and, for example,
            // status 2 shows 已中奖.
            adapter.rows = orders.map {
                "${it.lotName}  第${it.qiHao}期  ${it.playName}  ${it.buyMoney}元  ${STATUS.getOrElse(it.status) { "" }}"
            }
        }
    }

    companion object {
        /** The bar under the list: the count, and the stake, the winnings and their difference over [orders]. */
        @JvmStatic
        fun showTotals(binding: ActivityCaipiaoRecordBinding, total: Int, orders: List<LotteryOrderBean>) {
            // Sums cover only the orders passed in, not the server total: stakes 10 and 20 with
            // winnings 15 give pay 30, income 15, and 15 - 30 = -15.
            val pay = orders.sumOf { Mytools.parseDouble(it.buyMoney) }
            val win = orders.sumOf { Mytools.parseDouble(it.winMoney) }
            binding.txtTotal.text = "${total}笔"
            binding.txtAllPay.text = Mytools.getMoney("$pay", true)
            binding.txtAllInCome.text = Mytools.getMoney("$win", true)
            binding.txtAllWin.text = Mytools.getMoney("${win - pay}", true)
        }

        /** The order's detail; a 撤单 confirmed there is posted, and [revoked] runs once it is done. */
        @JvmStatic
        fun showDetail(context: Context, order: LotteryOrderBean, revoked: () -> Unit) {
            val dialog = LotteryQueryDetailDialog(context)
            dialog.setDetailBean(order)
            // The revoked order comes from the clicked view's tag, not from the order argument.
            dialog.setConfirmListener { view -> revoke(context, view?.tag as LotteryOrderBean, revoked) }
            dialog.show()
        }

        private fun revoke(context: Context, order: LotteryOrderBean, revoked: () -> Unit) {
            val params = ApiParams()
            params["orderId"] = order.orderId
            HttpUtil.postForm(context, "/native/cancel_order.do", params, true) { result ->
                if (!result.isSuccess) return@postForm ToastUtils.showShort(result.getMsg("撤单失败"))
                ToastUtils.showShort("撤单成功")
                revoked()
            }
        }

        /** Mytools.setLotteryStatus's labels by status. */
        private val STATUS = listOf("", "未开奖", "已中奖", "未中奖", "已撤单")

        @JvmStatic
        fun createIntent(context: Context, type: Int) {
            context.startActivity(Intent(context, QueryActivity::class.java).putExtra("type", type))
        }
    }
}
