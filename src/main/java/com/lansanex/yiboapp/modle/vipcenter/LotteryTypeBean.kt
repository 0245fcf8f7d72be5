package com.lansanex.yiboapp.modle.vipcenter

import android.os.Parcelable
import com.lansanex.yiboapp.data.LotteryData
import kotlinx.parcelize.Parcelize

/**
 * An entry of a chooser list: a lottery (code, lotType, lotVersion, icon, sortNo; kept as JSON in
 * lotterysTypeJson) or any other named option, whose value or userType is what gets sent.
 */
@Parcelize
class LotteryTypeBean @JvmOverloads constructor(
    var name: String = "",
    var code: String = "",
    var lotType: Int = 0,
    var lotVersion: Int = 0,
    var lotteryIcon: String = "",
    var sortNo: Int = 0,
    var value: String = "",
    var userType: Int = 0
) : Parcelable {
    constructor(lottery: LotteryData) : this(
        name = lottery.name.orEmpty(),
        code = lottery.code.orEmpty(),
        lotType = lottery.lotType.toInt(),
        lotVersion = lottery.lotVersion ?: 0,
        lotteryIcon = lottery.lotteryIcon.orEmpty(),
        sortNo = lottery.sortNo
    )
}
