/*
 * Loads pages of recharge coupon records for one status and an optional pay type, plugging into
 * the shared paging base class. getPageRequestApi sends the request for a page number through
 * requestApi, and getPageData pulls the record page out of the wrapped response. payType is
 * mutable and is read at each request, so a new value applies to the next page fetched.
 */
package com.lansanex.yiboapp.fragment.rechargeCoupon

import com.lansanex.yiboapp.entify.PageData
import com.lansanex.yiboapp.entify.RechargeCouponsRecordBean
import com.lansanex.yiboapp.entify.RechargeCouponsRecordList
import com.lansanex.yiboapp.entify.base.ApiResponse
import com.lansanex.yiboapp.entify.base.ApiResponseWrapper
import com.lansanex.yiboapp.network.ApiResult
import com.lansanex.yiboapp.network.requestApi
import com.lansanex.yiboapp.paging.BasePagingSource

class RechargeCouponPagingSource(
    var payType: Int?,
    val status: Int
) :
    BasePagingSource<ApiResponseWrapper<RechargeCouponsRecordList>, RechargeCouponsRecordBean>() {
    override suspend fun getPageRequestApi(pageNumber: Int): ApiResult<ApiResponseWrapper<RechargeCouponsRecordList>> {
        return requestApi {
            getRechargeCouponsRecordsPage(
                payType = payType,
                status = status,
                pageNumber = pageNumber
            )
        }
    }

    @JvmName("getPageDataOfResponse")
    fun getPageData(response: ApiResponse): PageData<RechargeCouponsRecordBean> {
        // Only the ApiResponseWrapper class is checked at run time because generics are erased, so
        // any other response type throws ClassCastException here.
        return getPageData(response as ApiResponseWrapper<RechargeCouponsRecordList>)
    }

    override fun getPageData(response: ApiResponseWrapper<RechargeCouponsRecordList>)
            : PageData<RechargeCouponsRecordBean> {
        return response.content.rechargeCouponsRecordPage
    }
}
