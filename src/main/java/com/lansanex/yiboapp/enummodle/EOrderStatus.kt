/*
 * Send value, not ordinal: STATUS_UNTREATED has value 1 but ordinal 0.
 */
package com.lansanex.yiboapp.enummodle

/**
 * Recharge/withdraw record status codes, as the record filter sends them (1-4).
 */
enum class EOrderStatus(val value: Int) {
    STATUS_UNTREATED(1),
    STATUS_SUCCESS(2),
    STATUS_FAILURE(3),
    STATUS_OVERDUE(4)
}
