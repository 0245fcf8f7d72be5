/*
 * Recharge channels, each carrying its numeric payType code.
 */
package com.lansanex.yiboapp.delegate

enum class RechargeType(val payType:Int) {
    ONLINE(1),FAST(2),BANK(3)
}
