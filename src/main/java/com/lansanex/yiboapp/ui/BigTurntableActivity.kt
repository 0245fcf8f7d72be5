/*
 * A TitleActivity screen whose only own setting is its title.
 */
package com.lansanex.yiboapp.ui

class BigTurntableActivity : TitleActivity() {
    override fun screenTitle() = "幸运大转盘"
}
