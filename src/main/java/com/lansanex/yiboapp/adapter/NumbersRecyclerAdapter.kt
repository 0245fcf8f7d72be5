/*
 * Binds each drawn number string to one inflated item. The styling is chosen per lottery kind,
 * which is looked up from cpType on every bind. Empty strings become a plain separator. Six-mark
 * numbers get a colored background and a zodiac worked out from the number and the draw date. 快三
 * numbers lose their text and show only a background, and PK numbers get their own background. Any
 * other kind keeps the bare number.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.utils.Mytools

/**
 * The drawn numbers of one open result, each a ball of the lottery's kind in layoutRes
 * (item_txt, and txt_zodiac under six-mark balls, their zodiac in the year of the draw).
 * An empty entry stands between the six-mark main numbers and the special one, drawn as "+".
 */
class NumbersRecyclerAdapter(
    private val ctx: Context,
    private val nums: List<String>,
    @Suppress("UNUSED_PARAMETER") cpVersion: String?,
    private val cpType: String,
    private val isNew: Boolean,
    private val layoutRes: Int,
    private val date: Long
) : RecyclerView.Adapter<NumbersRecyclerAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val num: TextView = view.findViewById(R.id.item_txt)
        /**
         * Nullable because only some layouts passed as layoutRes contain txt_zodiac; the bind uses
         * ?. so layouts without it skip the zodiac.
         */
        val zodiac: TextView? = view.findViewById(R.id.txt_zodiac)
    }

    override fun getItemCount() = nums.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(ctx).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val number = nums[position]
        // Set before the when, so a kind with no branch keeps the plain text; the empty and 快三
        // branches overwrite it.
        holder.num.text = number
        val type = LotteryType.getByLotType(cpType)
        when {
            number.isEmpty() -> {
                holder.num.text = "+"
                // Cleared because a recycled view may still carry a ball background from an
                // earlier bind.
                holder.num.background = null
                holder.zodiac?.text = ""
            }
            type.isLhc() -> {
                UsualMethod.renderBgForNumber(holder.num, number, isNew)
                holder.zodiac?.text = Mytools.getShenxiaoFromNumberAndDate(ctx, number, date)
            }
            type.isK3() -> {
                holder.num.text = ""
                UsualMethod.renderKuai3BgForNumber(holder.num, number)
            }
            type.isPk() -> UsualMethod.renderShaCheBgForNumber(holder.num, number)
        }
    }
}
