/*
 * Maps lobby codes to game categories, each with a module code, a display title and an icon.
 * Lookups by lobby code go through a map built once from all entries, and unknown codes fall back
 * to UNKNOWN.
 */
package com.lansanex.yiboapp.enummodle

import com.lansanex.yiboapp.R

/**
 * moduleCode is not unique (both lottery entries use 3), so it cannot serve as a key.
 */
enum class GameCategory(val LobbyCode: String, val moduleCode: Int, var title: String, val iconRes: Int) {
    UNKNOWN("0", -1, "游戏", R.drawable.hot),
    LOTTERY_OFFICIAL("1", 3, "官方", R.drawable.guanfang),
    LOTTERY("2", 3, "信用", R.drawable.xinyong),
    REAL("3", 1, "真人", R.drawable.turus),
    ELECTRONIC("4", 2, "电子", R.drawable.eletronic),
    SPORT("5", 0, "体育", R.drawable.sports),
    CHESSBOARD("6", 4, "棋牌", R.drawable.poker),
    RED_PACKET("7", 5, "红包", R.drawable.red_b),
    ESPORT("8", 6, "电竞", R.drawable.esport_icon),
    FISHING("9", 7, "捕鱼", R.drawable.fishing),
    HOT("10", 10, "热门", R.drawable.hot);

    companion object {
        private var codeMap = values().associateBy { it.LobbyCode }

        /**
         * An absent code such as "11" yields UNKNOWN, never null.
         */
        fun getByLobbyCode(code: String): GameCategory {
            return codeMap[code] ?: UNKNOWN
        }
    }
}
