/*
 * A TitleActivity screen defined only by the title it returns.
 */
package com.lansanex.yiboapp.ui

class DirectChargeActivity : TitleActivity() {
    override fun screenTitle() = "直接充值"
}
