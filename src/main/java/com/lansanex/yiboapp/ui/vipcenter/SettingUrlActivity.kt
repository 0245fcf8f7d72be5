/*
 * A TitleActivity screen adding nothing but its title, 设置地址.
 */
package com.lansanex.yiboapp.ui.vipcenter

import com.lansanex.yiboapp.ui.TitleActivity

class SettingUrlActivity : TitleActivity() {
    override fun screenTitle() = "设置地址"
}
