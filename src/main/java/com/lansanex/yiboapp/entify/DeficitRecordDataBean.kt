package com.lansanex.yiboapp.entify

/**
 * A daily-bonus or weekly-rescue record: its time, the bet (bonus) or the loss (rescue), the reward
 * and its status (1 received, 4 can be received).
 */
class DeficitRecordDataBean(
    val time: String = "",
    val betNum: String = "",
    val deficitMoney: String = "",
    val balance: String = "",
    val status: Int = 0
)
