/*
 * Groups one lottery with its play entries keyed by string and a string-to-string play map.
 */
package com.lansanex.yiboapp.entify

data class OfficialLotteryInfo(
    val parentMap: Map<String, List<OfficialLotteryParentMapBean>> = mapOf(),
    val lottery: OfficialLotteryBean = OfficialLotteryBean(),
    val playMap: Map<String, String> = mapOf()
)
