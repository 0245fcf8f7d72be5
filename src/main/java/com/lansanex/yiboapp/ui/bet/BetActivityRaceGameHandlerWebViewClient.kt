/*
 * Logs the URL of each page that finishes loading in BetActivity's web view, using the activity's
 * tag; no other WebViewClient behaviour is changed.
 */
package com.lansanex.yiboapp.ui.bet

import android.webkit.WebView
import android.webkit.WebViewClient

import com.lansanex.yiboapp.extensions.tagOf
import com.norvino.utils.LogUtil

class BetActivityRaceGameHandlerWebViewClient(private val activity: BetActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        LogUtil.d(activity.tagOf(), "WebViewBridge 页面加载完成: $url")
    }
}
