package com.lansanex.yiboapp.recharge

/**
 * 快速缴费封装对象
 */
data class FastItem(
    val payChildren: List<PayChildrenItem> = listOf(),
    val payGroup: PayGroup = PayGroup()
)
