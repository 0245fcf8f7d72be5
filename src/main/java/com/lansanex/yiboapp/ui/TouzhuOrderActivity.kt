package com.lansanex.yiboapp.ui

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
import com.lansanex.yiboapp.entify.OrderDataInfo
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil

/**
 * Order confirmation of the official play: lists the cart's orders of this lottery with their bet
 * count and money, and posts them to /native/dobets.do on confirm. The cart is emptied once sent.
 */
class TouzhuOrderActivity : AppCompatActivity() {
    private val orders = mutableListOf<OrderDataInfo>()
    private lateinit var lotCode: String

    companion object {
        @JvmStatic
        fun createIntent(ctx: Context, cpName: String?, cpCode: String?, playName: String?, cpVersion: String?, maxBonus: String?, suffix: String?) {
            ctx.startActivity(Intent(ctx, TouzhuOrderActivity::class.java).apply {
                if (ctx !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("cpName", cpName)
                putExtra("cpCode", cpCode)
                putExtra("playName", playName)
                putExtra("cpVersion", cpVersion)
                putExtra("maxBonus", maxBonus)
                putExtra("suffix", suffix)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lotCode = intent.getStringExtra("cpCode") ?: ""
        loadCart()
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        title = intent.getStringExtra("cpName")
        root.addView(TextView(this).apply {
            text = "${intent.getStringExtra("playName") ?: ""}${intent.getStringExtra("suffix") ?: ""}"
        })
        orders.forEach { o ->
            root.addView(TextView(this).apply { text = "${o.oddsName ?: o.subPlayName}  ${o.numbers}  ${o.zhushu}注 ${o.beishu}倍  ${o.money}元" })
        }
        root.addView(TextView(this).apply {
            id = R.id.touzhu_money_txt
            text = "共${orders.sumOf { it.zhushu }}注, ${orders.sumOf { it.money.toDouble() }.toBigDecimal().stripTrailingZeros().toPlainString()}元, 最高奖金${intent.getStringExtra("maxBonus")}元"
        })
        root.addView(Button(this).apply {
            id = R.id.confirm
            setText(R.string.confirm)
            setOnClickListener { doBets() }
        })
        setContentView(root)
    }

    private fun loadCart() {
        val version = intent.getStringExtra("cpVersion")
        val gson = Gson()
        DatabaseUtils.getInstance(this).readableDatabase.query(
            "bet_cart", arrayOf("data"), "lotcode = ? AND cp_version = ?",
            arrayOf(lotCode, version.toString()), null, null, "save_time"
        ).use { c ->
            while (c.moveToNext()) orders.add(gson.fromJson(c.getString(0), OrderDataInfo::class.java))
        }
    }

    private fun doBets() {
        if (orders.isEmpty()) {
            Toast.makeText(this, "请先选择号码", Toast.LENGTH_SHORT).show()
            return
        }
        val data = mapOf(
            "lotCode" to lotCode,
            "data" to orders.map {
                mapOf("i" to it.oddsCode, "c" to it.numbers, "n" to it.zhushu, "t" to it.beishu, "m" to it.mode, "k" to it.rate, "a" to it.money)
            }
        )
        val params = ApiParams()
        params.put("data", Gson().toJson(data))
        HttpUtil.postForm(this, "/native/dobets.do", params, true, getString(R.string.bet_ongoing)) { result ->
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
