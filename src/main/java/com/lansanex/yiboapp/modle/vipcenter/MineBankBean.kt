package com.lansanex.yiboapp.modle.vipcenter

/**
 * The wallet list of wallet management holds the same wallets as the withdraw page.
 */
typealias MineBankBean = WalletCardInfo
