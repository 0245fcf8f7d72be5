package com.lansanex.yiboapp.entify

/**
 * The member's level progress. levelModel says what upgrades count: 1 deposits, 2 bets, 3 both.
 */
class VipCenterLevelBean(
    val levelModel: Int = 0,
    val curLevelName: String = "",
    val newLevelName: String = "",
    val curLevelDepositMoney: Double = 0.0,
    val curLevelBetMoney: Double = 0.0,
    val newLevelDepositMoney: Double = 0.0,
    val newLevelBetMoney: Double = 0.0,
    val accDepositTotal: Double = 0.0,
    val accBetTotal: Double = 0.0
)
