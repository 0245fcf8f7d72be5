package com.lansanex.yiboapp.ui.bet.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.anuo.immodule.event.CommonEvent
import com.example.anuo.immodule.fragment.base.ChatBaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.YiboPreference
import org.greenrobot.eventbus.EventBus

/**
 * The chat bet window's lottery list: the lotteries (module 3) of the stored game list, both
 * versions; a tap posts "choose_lottery" with the lottery, which opens its bet panel.
 */
class ChatLotteryChooseFragment : ChatBaseFragment() {
    private val lotteries = mutableListOf<LotteryData>()
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recyclerView = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = LotteryAdapter()
        }
        return recyclerView
    }

    override fun loadData() {
        val json = YiboPreference.instance(act).lotterys
        val all: List<LotteryData> = if (json.isNullOrEmpty()) emptyList() else
            Gson().fromJson(json, object : TypeToken<List<LotteryData>>() {}.type) ?: emptyList()
        lotteries.clear()
        lotteries.addAll(all.filter { it.moduleCode == 3 }.flatMap { it.subData ?: listOf(it) })
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private inner class LotteryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val padding = (12 * resources.displayMetrics.density).toInt()
            val item = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding, padding, padding, padding)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
            return object : RecyclerView.ViewHolder(item) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val lottery = lotteries[position]
            (holder.itemView as TextView).apply {
                text = if (lottery.lotVersion == 1) "${lottery.name}(官)" else "${lottery.name}(信)"
                setOnClickListener { EventBus.getDefault().post(CommonEvent("choose_lottery", lottery)) }
            }
        }

        override fun getItemCount(): Int = lotteries.size
    }
}
