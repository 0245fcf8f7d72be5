/*
 * Shows a web page from the url extra below a title bar, in a layout built in code. JavaScript and
 * DOM storage are enabled, and a plain WebViewClient keeps link navigation inside the view. Back
 * steps through the page history before closing the activity.
 */
package com.lansanex.yiboapp.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.lansanex.yiboapp.view.TopTitleView
import com.norvino.widget.skinlibrary.base.SkinBaseActivity

/**
 * The page of the site's temporary activity (the float ball from /native/generalActivity.do).
 */
class GeneralActiveActivity : SkinBaseActivity() {
    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            // A missing url extra loads an empty string.
            loadUrl(intent.getStringExtra(URL).orEmpty())
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TopTitleView(this@GeneralActiveActivity).apply { setTitle(intent.getStringExtra(TITLE)) })
            // A height of 0 with weight 1 makes the WebView fill the space under the title bar.
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    override fun onBackPressed() {
        // Back walks the page history first, and the activity closes only once no history is left.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        private const val URL = "url"
        private const val TITLE = "title"

        @JvmStatic
        fun createIntent(context: Context, url: String, title: String?) {
            context.startActivity(Intent(context, GeneralActiveActivity::class.java).putExtra(URL, url).putExtra(TITLE, title))
        }
    }
}
