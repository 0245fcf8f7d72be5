/*
 * Copies the wrapped response's content into the fragment's officialLotteryInfo, replacing any
 * earlier value, with no success check.
 */
package com.lansanex.yiboapp.ui.bet

import com.lansanex.yiboapp.entify.OfficialLotteryInfo
import com.lansanex.yiboapp.entify.base.ApiResponseWrapper

fun OfficialBetFragment.setOfficialLotteryInfo(apiResponse: ApiResponseWrapper<OfficialLotteryInfo>) {
    officialLotteryInfo = apiResponse.content
}
