/*
 * Groups selectable bank code items under string keys; selectList has no default, so callers must
 * pass it.
 */
package com.lansanex.yiboapp.entify

data class AddBankTypeInfoBean(
    val needPerfectContact: Boolean? = null,
    val selectList: Map<String, List<BankCodeListItem>>,
    val hasBindTypeBefore: Boolean = false,
    val stationCurrencyType: StationCurrencyType? = null
)
