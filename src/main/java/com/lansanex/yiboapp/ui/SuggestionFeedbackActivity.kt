/*
 * Lets the member type feedback and post it. content() builds a text box and a submit button under
 * TitleActivity's bar. submit trims the text, refuses empty input with a toast and posts the rest
 * as the content form field. The screen closes only on success, so the typed text stays for
 * another try after a failure.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil

/** The member's suggestion or complaint, posted to the site (/native/feedback.do). */
class SuggestionFeedbackActivity : TitleActivity() {
    /**
     * Assigned in content(), which TitleActivity.onCreate calls, so it is set before the button
     * can be tapped.
     */
    private lateinit var input: EditText

    override fun screenTitle() = "建议反馈"

    override fun content(): View {
        input = EditText(this).apply {
            // TOP gravity starts the text at the top of the six-line box instead of its middle.
            gravity = Gravity.TOP
            minLines = 6
            hint = "请输入您的意见或建议"
        }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(input)
            addView(Button(context).apply { text = "提交"; setOnClickListener { submit() } })
        }
    }

    private fun submit() {
        // Text that is only whitespace counts as empty and is not sent.
        val content = input.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils.showShort("请输入反馈内容")
            return
        }
        val params = ApiParams()
        params["content"] = content
        HttpUtil.postForm(this, "/native/feedback.do", params, true) { result ->
            if (result.isSuccess) {
                ToastUtils.showShort("提交成功，感谢您的反馈")
                finish()
            } else {
                ToastUtils.showShort(result.getMsg("提交失败"))
            }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) {
            context.startActivity(Intent(context, SuggestionFeedbackActivity::class.java))
        }
    }
}
