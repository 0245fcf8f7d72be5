/*
 * A TitleActivity screen that sets nothing but its title text.
 */
package com.lansanex.yiboapp.ui

class CouponActivity : TitleActivity() {
    override fun screenTitle() = "代金券"
}
