/*
 * Bundles one page of coupon records with the pay-type and status lists returned alongside them.
 */
package com.lansanex.yiboapp.entify

data class RechargeCouponsRecordList(
    val rechargeCouponsRecordPage: PageData<RechargeCouponsRecordBean> = PageData(),
    val payTypeList: List<RechargeCouponPayType> = listOf(),
    val statusList:List<RechargeCouponStatus> = listOf(),
)
