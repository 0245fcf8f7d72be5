/*
 * Shared helpers for the cart confirmation pages: one sums order amounts into display text, one
 * builds a plain vertical confirmation layout in code, and one posts the cart. A page shows its
 * orders with showOrders and passes a confirm callback that calls postOrders. On success,
 * postOrders records the played game, clears every cart order from the database and finishes the
 * activity; on failure it only shows a toast.
 */
package com.lansanex.yiboapp.ui

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.OrderDataInfo
import com.lansanex.yiboapp.entify.SavedGameData
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil

/**
 * Amounts are summed as doubles and trailing zeros are dropped, so 2.0 and 3.50 give "5.5".
 * toPlainString keeps 10 + 20 as "30" rather than "3E+1", and an empty list gives "0".
 */
internal fun List<OrderDataInfo>.moneyText(): String =
    sumOf { it.money.toDouble() }.toBigDecimal().stripTrailingZeros().toPlainString()

/** The confirmation page: the header, a line an order, the total and the confirm button. */
internal fun Activity.showOrders(header: String?, lines: List<String>, total: String, onConfirm: () -> Unit) {
    val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
    root.addView(TextView(this).apply { text = header })
    lines.forEach { line -> root.addView(TextView(this).apply { text = line }) }
    root.addView(TextView(this).apply {
        // The fixed ids let other code look up the total text and the confirm button on this
        // code-built layout.
        id = R.id.touzhu_money_txt
        text = total
    })
    root.addView(Button(this).apply {
        id = R.id.confirm
        setText(R.string.confirm)
        setOnClickListener { onConfirm() }
    })
    setContentView(root)
}

/**
 * Posts the orders as data to path; with no orders it asks for numbers first. Once sent, the lottery (the screen's
 * title) and play of the orders are kept among the usual games, as BetPresenter.saveCurrentLotData does, and the
 * cart is emptied.
 */
internal fun Activity.postOrders(orders: List<OrderDataInfo>, path: String, data: () -> Map<String, Any?>) {
    if (orders.isEmpty()) {
        Toast.makeText(this, "请先选择号码", Toast.LENGTH_SHORT).show()
        return
    }
    val params = ApiParams()
    // data is only evaluated here, after the empty check, so a lambda that reads orders[0] never
    // runs on an empty list.
    params.put("data", Gson().toJson(data()))
    HttpUtil.postForm(this, path, params, true, getString(R.string.bet_ongoing)) { result ->
        if (result.isSuccess) {
            UsualMethod.localeGameData(this, SavedGameData().apply {
                // The saved game takes its name from the activity title and everything else from
                // the first order, so a mixed cart is recorded as its first order's game.
                lotName = title?.toString()
                lotCode = orders[0].lotcode
                lotteryIcon = orders[0].lottreyIcon
                lotType = orders[0].lottype
                subPlayName = orders[0].subPlayName
                subPlayCode = orders[0].subPlayCode
                cpVersion = orders[0].cpVersion
            })
            // This empties the whole cart in the database, not just the orders sent.
            DatabaseUtils.getInstance(this).deleteAllOrder()
            Toast.makeText(this, R.string.dobets_success, Toast.LENGTH_SHORT).show()
            finish()
        } else {
            Toast.makeText(this, result.getMsg(getString(R.string.dobets_fail)), Toast.LENGTH_SHORT).show()
        }
    }
}
