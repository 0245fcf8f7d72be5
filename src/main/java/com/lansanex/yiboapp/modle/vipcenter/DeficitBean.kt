/*
 * recordData defaults to an empty RecordData, so it is never null even when its record is null.
 * totalData and deficitData stay null when missing.
 */
package com.lansanex.yiboapp.modle.vipcenter

import com.lansanex.yiboapp.entify.DeficitRecordDataBean

/**
 * The weekly-rescue page: last week's record, the totals and the rescue table (deficitData).
 */
class DeficitBean(
    val recordData: RecordData = RecordData(),
    val totalData: TotalData? = null,
    val deficitData: List<DeficitData>? = null
) {
    class RecordData(val record: DeficitRecordDataBean? = null)

    class TotalData(
        val deficitTimes: Int = 0,
        val deficitAmount: String = ""
    )

    /** A row of the rescue table: the weekly loss reached and the rescue it earns. */
    class DeficitData(val deficitMoney: String = "", val balance: String = "")
}
