/*
 * Loads the cart orders whose cp_version matches the intent's cpVersion, shows them through
 * showOrders, and posts them through postOrders when confirmed. listDatas is filled once in
 * onCreate and later read by doBets to build the request.
 */
package com.lansanex.yiboapp.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.entify.BcLotteryPlay
import com.lansanex.yiboapp.entify.OrderDataInfo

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
                // Starting an activity from a non-activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (ctx !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("cpName", cpName)
                putExtra("cpVersion", cpVersion)
                putExtra("choosePlay", play)
                // The header is the play's name, or subPlayName when there is no play, followed by
                // suffix. A play "A" with suffix "2" gives "A2", and all nulls give "".
                putExtra("subPlayName", "${play?.name ?: subPlayName ?: ""}${suffix ?: ""}")
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("cpName")
        // The play is read back as a Serializable extra and is null when none was passed.
        choosePlay = intent.getSerializableExtra("choosePlay") as BcLotteryPlay?
        listDatas.addAll(DatabaseUtils.getInstance(this).getCartOrders("cp_version = ?", intent.getStringExtra("cpVersion").toString()))
        // Each line shows the odds name when present and otherwise the numbers.
        showOrders(intent.getStringExtra("subPlayName"), listDatas.map { o -> "${o.subPlayName} ${o.oddsName ?: o.numbers}  ${o.money}元" },
            "共${listDatas.size}注, ${listDatas.moneyText()}元") { doBets() }
    }

    private fun doBets() {
        postOrders(listDatas, "/native/honest_bets_v2.do") {
            // lotCode and kickback come from the first order. Each order becomes a map with short
            // keys: i for the odds code, c for the numbers, d for cpCode and a for money.
            mapOf(
                "lotCode" to listDatas[0].lotcode,
                "kickback" to listDatas[0].rate,
                "data" to listDatas.map { mapOf("i" to it.oddsCode, "c" to it.numbers, "d" to it.cpCode, "a" to it.money) }
            )
        }
    }
}
