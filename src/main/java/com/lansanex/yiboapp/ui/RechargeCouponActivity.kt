/*
 * A TitleActivity screen distinguished from others only by its title.
 */
package com.lansanex.yiboapp.ui

class RechargeCouponActivity : TitleActivity() {
    override fun screenTitle() = "充值卡"
}
