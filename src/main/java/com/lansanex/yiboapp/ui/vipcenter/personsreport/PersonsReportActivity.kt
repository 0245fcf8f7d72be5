/*
 * Only supplies the title 个人报表 to TitleActivity and adds nothing of its own.
 */
package com.lansanex.yiboapp.ui.vipcenter.personsreport

import com.lansanex.yiboapp.ui.TitleActivity

class PersonsReportActivity : TitleActivity() {
    override fun screenTitle() = "个人报表"
}
