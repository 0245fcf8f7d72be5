/*
 * Requests the overview while the content view is being built and fills it in when the reply
 * arrives. On failure, the message text shows the server message or a fallback. On success, that
 * text is hidden and each row from TextRowsAdapter.rowsOf becomes a padded TextView in llContent.
 */
package com.lansanex.yiboapp.ui.vipcenter.synopsis

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lansanex.yiboapp.databinding.ActivityPersonsSynopsisBinding
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.ui.TextRowsAdapter
import com.lansanex.yiboapp.ui.TitleActivity

/** "type" 1: the member's own overview, 2: the team's; one line per figure of the server. */
class SynopsisActivity : TitleActivity() {
    /**
     * Read from the intent on every access. A missing extra means 1, and any value other than 2
     * gets the personal title while still being sent as the request type.
     */
    private val type get() = intent.getIntExtra("type", 1)

    override fun screenTitle() = if (type == 2) "团队总览" else "个人总览"

    override fun content(): View {
        val binding = ActivityPersonsSynopsisBinding.inflate(layoutInflater)
        HttpUtil.get(this, "/native/synopsis.do", ApiParams().apply { put("type", type) }, true) { result ->
            if (!result.isSuccess) {
                binding.msgText.text = result.getMsg("获取总览失败")
                return@get
            }
            binding.msgText.visibility = View.GONE
            // setPadding takes pixels, so the spacing does not scale with screen density.
            TextRowsAdapter.rowsOf(result.content).forEach { binding.llContent.addView(TextView(this).apply { text = it; setPadding(32, 16, 32, 16) }) }
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, type: Int) {
            context.startActivity(Intent(context, SynopsisActivity::class.java).putExtra("type", type))
        }
    }
}
