/*
 * Requests official lottery info for the fragment's lotteryCode and returns the raw Retrofit
 * Response, leaving status checks to callers.
 */
package com.lansanex.yiboapp.ui.bet

import com.lansanex.yiboapp.entify.OfficialLotteryInfo
import com.lansanex.yiboapp.network.ApiService

import retrofit2.Response

suspend fun OfficialBetFragment.fetchOfficialLotteryInfo(
    apiService: ApiService
): Response<OfficialLotteryInfo> {
    return apiService.getOfficialLotteryInfo(lotteryCode)
}
