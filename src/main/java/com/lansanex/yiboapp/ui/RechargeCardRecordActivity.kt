/*
 * A TitleActivity screen that sets only the title it shows.
 */
package com.lansanex.yiboapp.ui

class RechargeCardRecordActivity : TitleActivity() {
    override fun screenTitle() = "充值卡使用记录"
}
