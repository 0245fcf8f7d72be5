/*
 * Receives a game event with its code, module number, name and lottery data.
 */
package com.lansanex.yiboapp.interfaces

import com.lansanex.yiboapp.data.LotteryData

/**
 * 游戏事件委托
 */
interface V11GameEventDelegate {

    fun onGameEvent(gameCode: String, gameModule: Int, gameName: String, data: LotteryData)

}
