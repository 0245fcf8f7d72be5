/*
 * Reuses PlayPaneAdapter's rows and quick-pick handling and swaps only the per-row ball adapter.
 * Each ChatJiebaoBallPanAdapter receives the current cold/hot and hot-count flags at bind time and
 * shares the row listener, so flag changes show only after a rebind.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.entify.BallonRules

/**
 * The chat room's ball panel: the bet page's rows, with the chat's ball grid in each; when the
 * chat's amounts refresh it forgets the row of the last pick.
 */
class ChatPlayPaneAdapter(ctx: Context, rules: List<BallonRules>) : PlayPaneAdapter(ctx, rules) {
    fun clearSelectPos() = resetJsksLickPosi()

    override fun ballAdapter(rule: BallonRules, row: Int): RecyclerView.Adapter<*> =
        ChatJiebaoBallPanAdapter(ctx, false, coldHot, showCodeHot).apply {
            setList(rule.ballonsInfo)
            setPlayItemSelectListener(listener)
        }
}
