package com.lansanex.yiboapp.modle.vipcenter

import java.math.BigDecimal

/**
 *
 * 下注
 */

data class Bet(val accountId: Int? = null, val betNum: BigDecimal = BigDecimal.ZERO,  //下注金额
               val drawNeed: BigDecimal = BigDecimal.ZERO,  //提款需要流水
               val totalBetNum: BigDecimal = BigDecimal.ZERO,  //打码量
               val stationId: Int? = null)
