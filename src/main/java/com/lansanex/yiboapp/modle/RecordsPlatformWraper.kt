package com.lansanex.yiboapp.modle

import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean

/**
 * The game platforms of each kind, for the records filter: name is shown, value is sent.
 */
class RecordsPlatformWraper(
    val real: MutableList<LotteryTypeBean> = mutableListOf(),
    val egame: MutableList<LotteryTypeBean> = mutableListOf(),
    val chess: MutableList<LotteryTypeBean> = mutableListOf(),
    val fish: MutableList<LotteryTypeBean> = mutableListOf(),
    val esport: MutableList<LotteryTypeBean> = mutableListOf(),
    val thirdSport: MutableList<LotteryTypeBean> = mutableListOf()
)
