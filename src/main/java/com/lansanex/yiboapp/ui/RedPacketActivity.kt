/*
 * A screen with a title bar reading 抢红包 and the default empty content.
 */
package com.lansanex.yiboapp.ui

class RedPacketActivity : TitleActivity() {
    override fun screenTitle() = "抢红包"
}
