/*
 * A TitleActivity whose title follows the intent's type; createIntent sets that extra.
 */
package com.lansanex.yiboapp.ui.vipcenter.lotteryinfo

import android.content.Context
import android.content.Intent
import com.lansanex.yiboapp.ui.TitleActivity

/** "type" 1: the recharge information, 2: the recharge limits. */
class LotteryInfoActivity : TitleActivity() {
    /**
     * Any type other than 2, a missing one included, gives 充值信息.
     */
    override fun screenTitle() = if (intent.getIntExtra("type", 1) == 2) "充值限额" else "充值信息"

    companion object {
        @JvmStatic
        fun createIntent(context: Context, type: Int) {
            context.startActivity(Intent(context, LotteryInfoActivity::class.java).putExtra("type", type))
        }
    }
}
