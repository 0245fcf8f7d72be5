/*
 * Enables JavaScript and DOM storage in both constructors and installs a plain WebViewClient. With
 * that client, links load inside the view until setWebViewClientFromSide swaps in the screen's own
 * client.
 */
package com.norvino.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A WebView with JavaScript and DOM storage on, whose page events go to the client its screen sets. */
public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    /**
     * Replaces the current client; only the last client set receives page callbacks.
     */
    public void setWebViewClientFromSide(WebViewClient client) {
        setWebViewClient(client);
    }
}
