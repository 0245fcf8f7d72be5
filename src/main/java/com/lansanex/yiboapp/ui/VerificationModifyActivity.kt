/*
 * Shows the account id passed through createIntent as a padded label under the 手机证书 title bar.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

/** The phone certificate of the account whose id the caller hands in (0 when none is stored). */
class VerificationModifyActivity : TitleActivity() {
    override fun screenTitle() = "手机证书"

    override fun content(): View = TextView(this).apply {
        setPadding(32, 32, 32, 32)
        // getLongExtra falls back to 0 when the extra is absent or was put as another type.
        text = "账号ID：" + intent.getLongExtra(ACCOUNT_ID, 0)
    }

    companion object {
        private const val ACCOUNT_ID = "accountId"

        @JvmStatic
        fun createIntent(context: Context, accountId: Long) {
            context.startActivity(Intent(context, VerificationModifyActivity::class.java).putExtra(ACCOUNT_ID, accountId))
        }
    }
}
