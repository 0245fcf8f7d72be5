package com.lansanex.yiboapp.modle.vipcenter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A page of open results and trend data (/native/result_chart_list.do): history holds the draws,
 * newest first; codeRank has one entry per number position with the codes it can take.
 */
@Parcelize
class LotteryResultBean(
    val lotType: Int = 0,
    val history: History = History(),
    val codeRank: List<CodeRankBean> = emptyList()
) : Parcelable {
    @Parcelize
    class History(
        val total: Int = 0,
        val list: List<HistoryListBean> = emptyList()
    ) : Parcelable
}
