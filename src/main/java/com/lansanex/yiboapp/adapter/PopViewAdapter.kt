/*
 * Fills one record row per DeficitRecordDataBean through BaseQuickAdapter's convert hook; the
 * caller supplies the row layout.
 */
package com.lansanex.yiboapp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.DeficitRecordDataBean

/** The daily-bonus or weekly-rescue records: time, bet or loss, and reward. */
class PopViewAdapter(layoutResId: Int, data: List<DeficitRecordDataBean>) :
    BaseQuickAdapter<DeficitRecordDataBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DeficitRecordDataBean) {
        holder.getView<TextView>(R.id.item_record_time).text = item.time
        // Falls back to deficitMoney only when betNum is empty, so one layout serves both record
        // kinds, and a non-empty betNum always wins.
        holder.getView<TextView>(R.id.item_record_amount).text = item.betNum.ifEmpty { item.deficitMoney }
        holder.getView<TextView>(R.id.item_record_reward).text = item.balance
    }
}
