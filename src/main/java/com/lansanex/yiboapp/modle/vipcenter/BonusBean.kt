/*
 * A nested, read-only reply. levels and betNum are parallel lists, so entry i of one belongs with
 * entry i of the other, and both start empty. recordData and totalData are null when missing.
 */
package com.lansanex.yiboapp.modle.vipcenter

import com.lansanex.yiboapp.entify.DeficitRecordDataBean

/**
 * The daily-bonus page (/native/bonusPageData.do): the levels and their bet thresholds (betNum, in
 * step with levels), yesterday's record and the totals. The level × bet scale table is read from
 * the raw JSON.
 */
class BonusBean(
    val levels: List<LevelsBean> = emptyList(),
    val betNum: List<String> = emptyList(),
    val curLevelName: String? = null,
    val recordData: RecordData? = null,
    val totalData: TotalData? = null
) {
    class LevelsBean(val name: String = "")

    class RecordData(
        val record: DeficitRecordDataBean? = null,
        val bonus: Bonus? = null
    )

    /**
     * numScale holds the scale as text, not as a number.
     */
    class Bonus(val numScale: String = "")

    class TotalData(
        val bonusTimes: Int = 0,
        val bonusAmount: String = ""
    )
}
