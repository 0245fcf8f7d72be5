/*
 * Shows a screen titled with the lottery name passed at launch, followed by 跟单计划. A missing name
 * leaves just 跟单计划.
 */
package com.lansanex.yiboapp.ui.bet

import android.content.Context
import android.content.Intent
import com.lansanex.yiboapp.ui.TitleActivity

/** Plan-follow betting (play "gdjh") of the lottery that the bet page is on. */
class PlanFollowBetActivity : TitleActivity() {
    override fun screenTitle() = intent.getStringExtra(CP_NAME).orEmpty() + "跟单计划"

    companion object {
        private const val CP_NAME = "cpName"
        private const val LOT_TYPE = "lotType"

        @JvmStatic
        fun createIntent(context: Context, cpName: String?, lotType: String?) {
            context.startActivity(Intent(context, PlanFollowBetActivity::class.java)
                .putExtra(CP_NAME, cpName).putExtra(LOT_TYPE, lotType))
        }
    }
}
