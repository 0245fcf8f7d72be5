/*
 * Holds one page of rows. Each row is read-only server data plus one local flag.
 */
package com.lansanex.yiboapp.entify

/**
 * A page of balance-transfer records between the main wallet and the game platforms.
 */
class FeeTransferRecordBean(val rows: List<RowsBean> = emptyList()) {

    /**
     * status and type are the codes UsualMethod turns into text; createDatetime is in ms.
     * isOpen is the expanded state of its row.
     */
    class RowsBean(
        val platformName: String = "",
        val money: Double = 0.0,
        val status: Int = 0,
        val orderId: String = "",
        val type: Int = 0,
        val createDatetime: Long = 0
    ) {
        /**
         * Transient, so it is never read from or written to JSON. It starts false for every row.
         */
        @Transient var isOpen: Boolean = false
    }
}
