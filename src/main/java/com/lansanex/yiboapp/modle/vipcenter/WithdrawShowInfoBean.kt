package com.lansanex.yiboapp.modle.vipcenter

import com.lansanex.yiboapp.entify.StationCurrencyType
import java.math.BigDecimal

/**
 * What the withdraw page needs (/native/withdraw_show_info.do): what the member must set up
 * first, the limits left today, bet turnover, the fee strategy (one for the station, or one per
 * currency type when stationCurrencyTypeFee) and the currency types with their cards.
 */
class WithdrawShowInfoBean(
    val needAddReceiptPwd: Boolean = false,
    val needAddCommunication: Boolean = false,
    val needAddCard: Boolean = false,
    val lastMoney: BigDecimal? = null,
    val lastDayMoney: BigDecimal? = null,
    val lastTimes: Int? = null,
    val dayTimes: Int = 0,
    val minDrawTime: String = "",
    val maxDrawTime: String = "",
    val groupMinDrawMoney: BigDecimal? = null,
    val groupMaxDrawMoney: BigDecimal? = null,
    val bet: Bet? = null,
    val strategy: Strategy? = null,
    val stationCurrencyTypeFee: Boolean = false,
    val stationCurrencyTypes: List<StationCurrencyType>? = null
)
