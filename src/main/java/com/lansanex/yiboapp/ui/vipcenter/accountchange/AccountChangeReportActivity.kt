/*
 * A TitleActivity screen whose only own code sets the title 帐变报表.
 */
package com.lansanex.yiboapp.ui.vipcenter.accountchange

import com.lansanex.yiboapp.ui.TitleActivity

class AccountChangeReportActivity : TitleActivity() {
    override fun screenTitle() = "帐变报表"
}
