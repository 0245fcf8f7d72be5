/*
 * Shows an activity's detail in a WebView under the title bar. Callers pass a title, HTML content
 * and a link through createIntent. content() loads the link when one is given, and otherwise
 * renders the HTML.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lansanex.yiboapp.data.UsualMethod

/** An activity's detail: the page at its link, else its html content. */
class ShowActiveDetailActivity : TitleActivity() {
    /**
     * Falls back to 活动详情 when the extra is null or empty.
     */
    override fun screenTitle() = intent.getStringExtra(TITLE).orEmpty().ifEmpty { "活动详情" }

    override fun content(): View = WebView(this).apply {
        // With a WebViewClient set, links the page opens load inside this WebView.
        webViewClient = WebViewClient()
        val url = intent.getStringExtra(URL).orEmpty()
        if (url.isNotEmpty()) {
            // Runs before loadUrl, so whatever it sets up for this address is in place for the
            // page's first request.
            UsualMethod.syncCookie(this@ShowActiveDetailActivity, url)
            loadUrl(url)
        } else {
            // A null base URL renders the HTML as it is, with no address of its own.
            loadDataWithBaseURL(null, intent.getStringExtra(CONTENT).orEmpty(), "text/html", "utf-8", null)
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val CONTENT = "content"
        private const val URL = "url"

        @JvmStatic
        fun createIntent(context: Context, title: String?, content: String?, url: String?) {
            context.startActivity(Intent(context, ShowActiveDetailActivity::class.java)
                .putExtra(TITLE, title).putExtra(CONTENT, content).putExtra(URL, url))
        }
    }
}
