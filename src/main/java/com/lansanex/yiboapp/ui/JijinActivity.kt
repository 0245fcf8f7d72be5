/*
 * Shows the balance fund's figures from /native/jijin_info.do, with a toggle that masks them, and
 * a full-screen bill dialog listing /native/jijin_records.do as text rows. The last response is
 * kept in info, so show can redraw whenever hidden changes without a new request. load runs on
 * create and on pull-to-refresh.
 */
package com.lansanex.yiboapp.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ActivityJijinBinding
import com.lansanex.yiboapp.databinding.ActivityJijinzhangdanBinding
import com.lansanex.yiboapp.network.HttpUtil
import com.norvino.widget.skinlibrary.base.SkinBaseActivity

/** 余额生金: the fund's amount and income (/native/jijin_info.do) and its bill. */
class JijinActivity : SkinBaseActivity() {
    private lateinit var binding: ActivityJijinBinding
    /**
     * The last fund response. It is null until the first successful load, and until then show
     * fills empty text.
     */
    private var info: JsonObject? = null
    /**
     * When true, every figure shows as four asterisks. The flag survives reloads because show
     * reads it each time.
     */
    private var hidden = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "余额生金"
        binding = ActivityJijinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvBack.setOnClickListener { finish() }
        binding.refresh.setOnRefreshListener { load() }
        binding.rlLianxikefu.setOnClickListener { UsualMethod.viewService(this) }
        binding.tvYincang.setOnClickListener { hidden = !hidden; show() }
        binding.tvZhangdan.setOnClickListener { showBill() }
        load()
    }

    private fun load() {
        HttpUtil.get(this, "/native/jijin_info.do", null, true) { result ->
            binding.refresh.isRefreshing = false
            // On failure the earlier figures stay on screen.
            if (!result.isSuccess) return@get ToastUtils.showShort(result.getMsg("获取余额生金失败"))
            info = JsonParser.parseString(result.content).asJsonObject
            show()
        }
    }

    private fun show() {
        // A missing key or a null info gives an empty string.
        fun value(key: String) = if (hidden) "****" else info?.get(key)?.asString.orEmpty()
        binding.tvZongjine.text = value("totalMoney")
        binding.tvShouyi.text = value("yesterdayIncome")
        binding.tvLeijishouyi.text = value("totalIncome")
        binding.tvWanfenshouyi.text = value("tenThousandIncome")
        binding.tvQirinianhua.text = value("sevenDayRate")
        binding.tvYujiyue.text = value("estimateMonth")
        binding.tvYujinian.text = value("estimateYear")
    }

    private fun showBill() {
        val bill = ActivityJijinzhangdanBinding.inflate(layoutInflater)
        val adapter = TextRowsAdapter()
        bill.mRecyclerView.layoutManager = LinearLayoutManager(this)
        bill.mRecyclerView.adapter = adapter
        // The full-screen light theme makes the bill cover the whole page.
        val dialog = Dialog(this, android.R.style.Theme_Material_Light_NoActionBar)
        dialog.setContentView(bill.root)
        bill.tvBack.setOnClickListener { dialog.dismiss() }
        // The records are requested each time the bill opens. The dialog shows at once and fills
        // in when the response arrives.
        HttpUtil.get(this, "/native/jijin_records.do", null, true) { result ->
            adapter.rows = TextRowsAdapter.rowsOf(result.content)
            val empty = adapter.rows.isEmpty()
            bill.imageEmpty.visibility = if (empty) View.VISIBLE else View.GONE
            // The empty-state text follows the image's visibility.
            bill.txtEmtpy.visibility = bill.imageEmpty.visibility
        }
        dialog.show()
    }
}
