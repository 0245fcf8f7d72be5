/*
 * Describes one recharge bonus rule with amount bounds and a minimum withdrawal count; the
 * defaults give a zero-valued percentage rule with no bounds.
 */
package com.lansanex.yiboapp.modle.vipcenter

import java.math.BigDecimal

data class Strategy(
        val feeType: Int = 1,   //'优惠方式1百分比，2固定金额',
        val feeValue: BigDecimal = BigDecimal.ZERO,         // '充值金额百分比或固定金额',
        val drawNum: Int = 0,            //'提款最少多少次提',
        val lowerLimit: BigDecimal? = null,     //'下限金额',
        val upperLimit: BigDecimal? = null,     //'上限金额'
        val id:Int? = null,
        val stationId:Int? = null,
        val status:Int? = null,
        val remark:String = "",
        val typeNumber:String = ""
)
