package com.lansanex.yiboapp.modle.vipcenter

/**
 * A page of deposit or withdraw records.
 */
class RechargeRecordBean(val rows: List<RechargeWithdrawBean> = emptyList())
