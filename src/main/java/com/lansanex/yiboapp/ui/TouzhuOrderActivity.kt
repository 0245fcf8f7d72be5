/*
 * onCreate reads the lottery code and version from the intent and loads the matching cart rows
 * from the local database into orders. It then hands a header, one text line per order and a total
 * line to showOrders, whose confirm action is doBets. doBets sends the same list through
 * postOrders, with a body of the lottery code and one compact record per order.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.entify.OrderDataInfo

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
                // Starting an activity from a context that is not an Activity needs NEW_TASK, or
                // startActivity throws.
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
        // A missing code becomes an empty string, so only cart rows with an empty lotcode match.
        lotCode = intent.getStringExtra("cpCode") ?: ""
        // The version is passed with toString(), so a missing extra is sent as the text "null".
        orders.addAll(DatabaseUtils.getInstance(this).getCartOrders("lotcode = ? AND cp_version = ?", lotCode, intent.getStringExtra("cpVersion").toString()))
        title = intent.getStringExtra("cpName")
        // When oddsName is null, an order's line uses subPlayName. The total sums zhushu, so
        // orders of 3 and 5 bets read 共8注.
        showOrders("${intent.getStringExtra("playName") ?: ""}${intent.getStringExtra("suffix") ?: ""}",
            orders.map { o -> "${o.oddsName ?: o.subPlayName}  ${o.numbers}  ${o.zhushu}注 ${o.beishu}倍  ${o.money}元" },
            "共${orders.sumOf { it.zhushu }}注, ${orders.moneyText()}元, 最高奖金${intent.getStringExtra("maxBonus")}元") { doBets() }
    }

    private fun doBets() {
        postOrders(orders, "/native/dobets.do") {
            mapOf(
                "lotCode" to lotCode,
                "data" to orders.map {
                    // Short keys per order: i oddsCode, c numbers, n zhushu, t beishu, m mode, k
                    // rate and a money.
                    mapOf("i" to it.oddsCode, "c" to it.numbers, "n" to it.zhushu, "t" to it.beishu, "m" to it.mode, "k" to it.rate, "a" to it.money)
                }
            )
        }
    }
}
