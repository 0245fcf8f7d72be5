package com.lansanex.yiboapp.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.entify.BcLotteryPlay
import com.lansanex.yiboapp.entify.OrderDataInfo
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil

/**
 * Order confirmation of the credit play: lists the cart's orders of this version and posts them
 * to /native/honest_bets_v2.do on confirm. The cart is emptied once sent.
 */
class PeilvOrderActivity : AppCompatActivity() {
    @JvmField
    val listDatas = mutableListOf<OrderDataInfo>()

    /** The play the orders were picked in; the random bet of TouZhuHelper picks from its children. */
    @JvmField
    var choosePlay: BcLotteryPlay? = null

    companion object {
        @JvmStatic
        fun createIntent(ctx: Context, cpName: String?, cpVersion: String?, subPlayName: String?, play: BcLotteryPlay?, suffix: String?) {
            ctx.startActivity(Intent(ctx, PeilvOrderActivity::class.java).apply {
                if (ctx !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("cpName", cpName)
                putExtra("cpVersion", cpVersion)
                putExtra("choosePlay", play)
                putExtra("subPlayName", "${play?.name ?: subPlayName ?: ""}${suffix ?: ""}")
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("cpName")
        choosePlay = intent.getSerializableExtra("choosePlay") as BcLotteryPlay?
        val gson = Gson()
        DatabaseUtils.getInstance(this).readableDatabase.query(
            "bet_cart", arrayOf("data"), "cp_version = ?", arrayOf(intent.getStringExtra("cpVersion").toString()),
            null, null, "save_time"
        ).use { c ->
            while (c.moveToNext()) listDatas.add(gson.fromJson(c.getString(0), OrderDataInfo::class.java))
        }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { text = intent.getStringExtra("subPlayName") })
        listDatas.forEach { o ->
            root.addView(TextView(this).apply { text = "${o.subPlayName} ${o.oddsName ?: o.numbers}  ${o.money}元" })
        }
        root.addView(TextView(this).apply {
            id = R.id.touzhu_money_txt
            text = "共${listDatas.size}注, ${listDatas.sumOf { it.money.toDouble() }.toBigDecimal().stripTrailingZeros().toPlainString()}元"
        })
        root.addView(Button(this).apply {
            id = R.id.confirm
            setText(R.string.confirm)
            setOnClickListener { doBets() }
        })
        setContentView(root)
    }

    private fun doBets() {
        if (listDatas.isEmpty()) {
            Toast.makeText(this, "请先选择号码", Toast.LENGTH_SHORT).show()
            return
        }
        val data = mapOf(
            "lotCode" to listDatas[0].lotcode,
            "kickback" to listDatas[0].rate,
            "data" to listDatas.map { mapOf("i" to it.oddsCode, "c" to it.numbers, "d" to it.cpCode, "a" to it.money) }
        )
        val params = ApiParams()
        params.put("data", Gson().toJson(data))
        HttpUtil.postForm(this, "/native/honest_bets_v2.do", params, true, getString(R.string.bet_ongoing)) { result ->
            if (result.isSuccess) {
                DatabaseUtils.getInstance(this).deleteAllOrder()
                Toast.makeText(this, R.string.dobets_success, Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this, result.getMsg(getString(R.string.dobets_fail)), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
