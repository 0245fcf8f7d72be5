/*
 * Inflates its layout through view binding, sizes the window and loads url into the layout's
 * WebView; the close text dismisses the dialog. url is read only in onCreate, so setUrl must come
 * before the first show.
 */
package com.lansanex.yiboapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.databinding.LayoutDialogExplainBinding;

/**
 * Play-rule explanation: loads the rule page at url, with a spinner until the page is loaded.
 */
public class DialogExplain extends Dialog {
    private String url;

    public DialogExplain(Context context) {
        super(context, R.style.DialogTheme);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutDialogExplainBinding binding = LayoutDialogExplainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.txtClose.setOnClickListener(v -> dismiss());
        // Turned on so that scripts on the loaded page run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. The spinner stays visible for any lower value, is
                // hidden at 100, and shows again if a later load starts.
                binding.loading.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // Without a url nothing is loaded, and the spinner keeps the visibility the layout gives
        // it.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }
}
