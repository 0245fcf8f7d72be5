/*
 * Groups one currency type's draw bounds, rate, card lists and fee strategy, and every field has a
 * default, so any can be omitted.
 */
package com.lansanex.yiboapp.entify

import com.lansanex.yiboapp.modle.vipcenter.Strategy
import com.lansanex.yiboapp.modle.vipcenter.WalletCardInfo
import java.math.BigDecimal

/**
 * rate defaults to BigDecimal.ONE, so multiplying by it leaves an amount unchanged, and
 * withdrawalCount defaults to 0 while the other Int? fields default to null.
 */
data class StationCurrencyType(
    val maxDraw: BigDecimal? = null,
    val mobileColorCode: String? = null,
    val orderNumber: Int? = null,
    val typeName: String? = null,
    val limitType: Int? = null,
    var tips:String = "",
    val cardList: List<WalletCardInfo> = emptyList(),
    val mobileImageUrl: String? = null,
    val pcImageUrl: String? = null,
    val minDraw: BigDecimal? = null,
    val rate: BigDecimal = BigDecimal.ONE,
    val typeNumber: Int? = null,
    val cardCountLimit: Int? = null,
    val cardProperties: List<CardPropertiesBean> = emptyList(),
    val stationId: Int? = null,
    val status: Int? = null,
    val origin: Boolean = false,
    val cardFeeStrategy: Strategy? = null,
    val withdrawalCount: Int? = 0
)
