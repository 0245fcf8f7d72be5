/*
 * Maps each withdrawal channel to its numeric type code and display name, with lookup by code.
 */
package com.lansanex.yiboapp.modle.vipcenter

/**
 * 各种提款类型
 */
enum class WalletType(val typeNumber: Int, val walletName: String) {
    BANK(1, "银行卡"),
    USDT(2, "USDT"),
    ALIPAY(3, "支付宝"),
    GOPAY(4, "Gopay"),
    OKPAY(5, "Okpay"),
    TOPAY(6, "Topay");

    companion object {
        /**
         * Throws NoSuchElementException when no channel has this code.
         */
        fun fromTypeNumber(typeNumber: Int): WalletType {
            return values().first {
                it.typeNumber == typeNumber
            }
        }
    }
}
