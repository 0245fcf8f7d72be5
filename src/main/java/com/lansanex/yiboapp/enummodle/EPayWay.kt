/*
 * Each constant carries its depositType number in value, from 1 to 4.
 */
package com.lansanex.yiboapp.enummodle

/**
 * A deposit record's depositType.
 */
enum class EPayWay(val value: Int) {
    PAY_ONLINE(1),  // 在线支付
    PAY_QUICK(2),   // 快速入款
    PAY_BANK(3),    // 银行转账
    pay_manual(4)   // 手动加款
}
