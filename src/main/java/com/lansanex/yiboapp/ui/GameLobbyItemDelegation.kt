/*
 * The callback contract between the lobby's game adapters and their host, covering binding a
 * game's item view and handling a tap.
 */
package com.lansanex.yiboapp.ui

import androidx.viewbinding.ViewBinding
import com.lansanex.yiboapp.data.LotteryData

/**
 * What the lobby's game adapters hand back to their host: filling one game's item view, and a tap on a game.
 */
interface GameLobbyItemDelegation {
    fun applyItemView(gameData: LotteryData, viewBinding: ViewBinding, isGroupItemView: Boolean = false)

    fun onItemClick(gameData: LotteryData)
}
