/*
 * Shows one web page in a WebView with JavaScript and DOM storage enabled. newInstance stores the
 * address in the arguments bundle, which is kept when the fragment is recreated. onCreateView then
 * loads it.
 */
package com.lansanex.yiboapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/** A page of the bet screen showing one web address, e.g. the chat room. */
class WebViewFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(url: String) = WebViewFragment().apply { arguments = Bundle().apply { putString("url", url) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Links the page opens load inside this view.
            webViewClient = WebViewClient()
            // A missing address loads an empty string.
            loadUrl(requireArguments().getString("url") ?: "")
        }
}
