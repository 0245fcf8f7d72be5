/*
 * Shows one scrolling list built in code. Its adapter exists from construction, is filled in
 * loadData from storedLotteries, and labels and wires each row through the lambda.
 */
package com.lansanex.yiboapp.ui.bet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.anuo.immodule.event.CommonEvent
import com.example.anuo.immodule.fragment.base.ChatBaseFragment
import com.lansanex.yiboapp.view.LotteryListAdapter
import com.lansanex.yiboapp.view.storedLotteries
import org.greenrobot.eventbus.EventBus

/**
 * The chat bet window's lottery list: the lotteries (module 3) of the stored game list, both
 * versions; a tap posts "choose_lottery" with the lottery, which opens its bet panel.
 */
class ChatLotteryChooseFragment : ChatBaseFragment() {
    private val adapter = LotteryListAdapter { lottery ->
        text = if (lottery.lotVersion == 1) "${lottery.name}(官)" else "${lottery.name}(信)"
        // The tap only posts the event; this fragment keeps no selection.
        setOnClickListener { EventBus.getDefault().post(CommonEvent("choose_lottery", lottery)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@ChatLotteryChooseFragment.adapter
        }

    override fun loadData() {
        // Each loadData call replaces the adapter's whole list.
        adapter.lotteries = storedLotteries(act)
    }
}
