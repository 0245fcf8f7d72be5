/*
 * A TitleActivity screen whose single override is the title.
 */
package com.lansanex.yiboapp.ui

class MemberDonateActivity : TitleActivity() {
    override fun screenTitle() = "会员捐赠"
}
