/*
 * Shows a flat list of lottery games in one layout style fixed at construction. Each holder wraps
 * the binding chosen by itemStyle and is filled through the delegated applyItemView. Row taps go
 * to the delegated onItemClick, and so do taps on the list layout's enter button.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.databinding.ItemGameLobbyGridBinding
import com.lansanex.yiboapp.databinding.ItemGameLobbyListBinding
import com.lansanex.yiboapp.ui.GameLobbyItemDelegation

class GameLobbyListAdapter(private val itemDelegation: GameLobbyItemDelegation,
                           private val itemStyle: GameLobbyItemStyle,
                           private val dataList: List<LotteryData>) : RecyclerView.Adapter<GameLobbyViewHolder>(), GameLobbyItemDelegation by itemDelegation {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameLobbyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // All rows share one view type, so the style field picks the binding, and every row in one
        // adapter uses the same layout.
        val binding: ViewBinding = when (itemStyle) {
            GameLobbyItemStyle.Grid -> ItemGameLobbyGridBinding.inflate(inflater, parent, false)
            GameLobbyItemStyle.List -> ItemGameLobbyListBinding.inflate(inflater, parent, false)
        }

        return GameLobbyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameLobbyViewHolder, position: Int) {
        val gameData = dataList[position]
        applyItemView(gameData, holder.binding)
        // Setting the listener on every bind replaces the one a recycled holder carried, so a tap
        // always reports this row's game.
        holder.itemView.setOnClickListener {
            onItemClick(gameData)
        }
        (holder.binding as? ItemGameLobbyListBinding)?.apply {
            btnEnter.setOnClickListener {
                onItemClick(gameData)
            }
        }
    }

    override fun getItemCount(): Int = dataList.size


}
