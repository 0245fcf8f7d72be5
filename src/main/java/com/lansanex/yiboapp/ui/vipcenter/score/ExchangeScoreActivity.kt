/*
 * A TitleActivity titled 积分兑换. createIntent starts it from any context, and @JvmStatic lets Java
 * call createIntent on the class itself.
 */
package com.lansanex.yiboapp.ui.vipcenter.score

import android.content.Context
import android.content.Intent
import com.lansanex.yiboapp.ui.TitleActivity

class ExchangeScoreActivity : TitleActivity() {
    override fun screenTitle() = "积分兑换"

    companion object {
        @JvmStatic
        fun createIntent(context: Context) {
            context.startActivity(Intent(context, ExchangeScoreActivity::class.java))
        }
    }
}
