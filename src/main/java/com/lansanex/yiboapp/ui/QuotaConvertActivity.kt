/*
 * Hosts QuotaConvertFragment in a FrameLayout given R.id.container, so the fragment transaction
 * can find its container by that id.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.lansanex.yiboapp.R

class QuotaConvertActivity : TitleActivity() {
    override fun screenTitle() = "额度转换"

    override fun content(): View = FrameLayout(this).apply {
        id = R.id.container
        // commit only schedules the transaction, so it runs after this view has been placed as the
        // content.
        supportFragmentManager.beginTransaction().replace(R.id.container, QuotaConvertFragment()).commit()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) {
            context.startActivity(Intent(context, QuotaConvertActivity::class.java))
        }
    }
}
