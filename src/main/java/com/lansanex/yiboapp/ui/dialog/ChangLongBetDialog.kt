/*
 * Builds an AlertDialog from the given orders when show is called, one line per order, and hands
 * the same list back to the listener on confirm.
 */
package com.lansanex.yiboapp.ui.dialog

import android.app.AlertDialog
import android.content.Context
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.ChangLongOrder

/**
 * Confirms long-dragon orders: each order's rule, play, pick, odds and amount, and their total.
 */
class ChangLongBetDialog(private val ctx: Context, private val orders: List<ChangLongOrder>) {
    private var listener: CLBetListener? = null
    private var dialog: AlertDialog? = null

    interface CLBetListener {
        fun onCancelClicked()
        fun onConfirmClicked(orders: List<ChangLongOrder>)
    }

    fun setBetListener(listener: CLBetListener) {
        this.listener = listener
    }

    fun show() {
        val lines = orders.joinToString("\n") { "${it.ruleName} ${it.playName} ${it.oddName} @${it.odd}  ${it.amount}元" }
        // The title counts the orders and sums their amounts, so orders of 10 and 20 give 2 and
        // 30. With no listener set, both buttons just close the dialog.
        dialog = AlertDialog.Builder(ctx)
            .setTitle("共${orders.size}注, ${orders.sumOf { it.amount }}元")
            .setMessage(lines)
            .setPositiveButton(R.string.confirm) { _, _ -> listener?.onConfirmClicked(orders) }
            .setNegativeButton("取消") { _, _ -> listener?.onCancelClicked() }
            .show()
    }

    fun dismiss() {
        // Does nothing if show was never called.
        dialog?.dismiss()
    }
}
