package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/** An activity's html content under its title. */
class ActiveDetailActivity : TitleActivity() {
    override fun screenTitle() = intent.getStringExtra(TITLE).orEmpty()

    override fun content(): View = WebView(this).apply {
        webViewClient = WebViewClient()
        loadDataWithBaseURL(null, intent.getStringExtra(CONTENT).orEmpty(), "text/html", "utf-8", null)
    }

    companion object {
        private const val TITLE = "title"
        private const val CONTENT = "content"

        @JvmStatic
        fun createIntent(context: Context, content: String?, title: String?) {
            context.startActivity(Intent(context, ActiveDetailActivity::class.java)
                .putExtra(CONTENT, content).putExtra(TITLE, title))
        }
    }
}
