/*
 * Lists the current streak rules, lets the user toggle odds on them, and bets one whole-number
 * amount on every selected odd after a dialog confirms. The adapter's click callback and confirm
 * both work on the same rules list. The callback flips an odd's isSelected in place, confirm turns
 * the selected odds of open rules into orders, and a successful bet clears every selection. The
 * list is fetched once in onCreate, with no refresh.
 */
package com.lansanex.yiboapp.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.CLBetResponse
import com.lansanex.yiboapp.entify.ChangLongOrder
import com.lansanex.yiboapp.entify.ChangLongRule
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.ui.bet.PeilvCLAdapter
import com.lansanex.yiboapp.ui.dialog.ChangLongBetDialog

/**
 * The current long-dragon streaks (/native/getClList.do); picks on them are bet with one whole
 * amount each through /native/doClBet.do, after confirmation.
 */
class ChanglongActivity : AppCompatActivity() {
    /**
     * This is the adapter's backing list. It is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private val rules = mutableListOf<ChangLongRule>()
    private lateinit var adapter: PeilvCLAdapter
    private lateinit var amount: EditText

    companion object {
        @JvmStatic
        fun createIntent(ctx: Context, lotCode: String?, lotType: String?) {
            ctx.startActivity(Intent(ctx, ChanglongActivity::class.java).apply {
                // Starting an activity from a non-activity context, such as the application,
                // requires FLAG_ACTIVITY_NEW_TASK.
                if (ctx !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("lotCode", lotCode)
                putExtra("lotType", lotType)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "长龙"
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@ChanglongActivity) }
        // The third callback argument is ignored; only the rule and odd positions are used.
        adapter = PeilvCLAdapter(this, rules, resources.displayMetrics.widthPixels) { rulePos, oddsPos, _ ->
            val odds = rules[rulePos].oddsArr[oddsPos]
            odds.isSelected = !odds.isSelected
            // Only the tapped rule's row is redrawn, because the selection lives in that rule's
            // odds.
            adapter.notifyItemChanged(rulePos)
        }
        list.adapter = adapter
        amount = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER; hint = "金额" }
        val bet = Button(this).apply { id = R.id.confirm; setText(R.string.confirm); setOnClickListener { confirm() } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(amount)
            addView(bet)
        })
        HttpUtil.get(this, "/native/getClList.do", ApiParams(), true) { result ->
            if (result.isSuccess) {
                rules.clear()
                rules.addAll(Gson().fromJson<List<ChangLongRule>>(result.content, object : TypeToken<List<ChangLongRule>>() {}.type))
                adapter.notifyDataSetChanged()
            } else {
                toast(result.getMsg("获取长龙失败"))
            }
        }
    }

    private fun confirm() {
        // Only a positive integer passes. Input such as "12.5", "0" or letters is rejected before
        // any order is built.
        val money = amount.text.toString().trim().toIntOrNull()
        if (money == null || money <= 0) {
            toast("请输入整数金额")
            return
        }
        // Rules that have closed are skipped even if odds on them are still selected. For example,
        // two open rules with one and two selected odds give three orders with the same amount.
        val orders = rules.filter { !it.hasClosed() }.flatMap { rule ->
            rule.oddsArr.filter { it.isSelected }.map {
                ChangLongOrder().apply {
                    lotCode = rule.lotCode
                    period = rule.period.fnumberofperiod
                    ruleName = rule.lotName
                    playName = rule.playName
                    ruleCode = rule.playCode
                    oddCode = it.code
                    oddName = it.name
                    odd = it.odd
                    amount = money
                }
            }
        }
        // This branch is reached when nothing is selected or every selected odd is on a closed
        // rule.
        if (orders.isEmpty()) {
            toast("请先选择号码")
            return
        }
        // The dialog receives the built orders and hands back a list on confirm. That returned
        // list, not the local one, is what gets posted.
        val dialog = ChangLongBetDialog(this, orders)
        dialog.setBetListener(object : ChangLongBetDialog.CLBetListener {
            override fun onCancelClicked() = dialog.dismiss()
            override fun onConfirmClicked(orders: List<ChangLongOrder>) {
                dialog.dismiss()
                val params = ApiParams()
                // The orders travel as one JSON array string in the orderList parameter of a GET
                // request.
                params.put("orderList", Gson().toJson(orders))
                HttpUtil.get(this@ChanglongActivity, "/native/doClBet.do", params, true, "下注中...") { result ->
                    val response = Gson().fromJson(result.content, CLBetResponse::class.java)
                    if (response?.isSuccess == true) {
                        toast(getString(R.string.dobets_success))
                        // Selections on every rule, closed ones included, are cleared only after a
                        // successful bet. On failure they stay in place for another try.
                        rules.forEach { r -> r.oddsArr.forEach { it.isSelected = false } }
                        adapter.notifyDataSetChanged()
                    } else {
                        // The message shown is the server's msg first, then the result's own
                        // message, then the generic failure text.
                        toast(response?.msg ?: result.getMsg(getString(R.string.dobets_fail)))
                    }
                }
            }
        })
        dialog.show()
    }

    private fun toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
