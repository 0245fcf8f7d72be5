/*
 * A TitleActivity screen whose only own code sets the title 打码量变动记录.
 */
package com.lansanex.yiboapp.ui.vipcenter.damachange

import com.lansanex.yiboapp.ui.TitleActivity

class DamaChangeReportActivity : TitleActivity() {
    override fun screenTitle() = "打码量变动记录"
}
