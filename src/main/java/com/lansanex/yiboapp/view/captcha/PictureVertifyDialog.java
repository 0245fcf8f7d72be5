/*
 * Shows a web page for a picture check inside a dialog and passes the page's verdict to a
 * listener. The static show builds the address, stores it with setContent and shows the dialog.
 * onCreate then inflates the layout, loads that address in the web view and sizes the window. The
 * page calls success() or failed() on the object exposed as captcha, and each of these closes the
 * dialog before it tells the listener.
 */
package com.lansanex.yiboapp.view.captcha;

import android.app.Dialog;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.Urls;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.databinding.DialogPictureVertifyBinding;
import com.lansanex.yiboapp.view.VerifyEntryPoint;
import com.lansanex.yiboapp.interfaces.OnCaptchaVerifyListener;

/**
 * Dialog sized to two thirds of the screen height and five sixths of its width; it shows the
 * verification page at content, which reports through window.captcha.success() / failed().
 */
public class PictureVertifyDialog extends Dialog {
    private View contentView;
    private String content;
    private Context ctx;
    /**
     * Receives the verdict. It is called on the UI thread, after the dialog has been dismissed.
     */
    OnCaptchaVerifyListener linsenter;

    public PictureVertifyDialog(Context ctx, OnCaptchaVerifyListener linsenter) {
        super(ctx);
        this.ctx = ctx;
        this.linsenter = linsenter;
    }

    /**
     * The order matters: initViews needs contentView from setContentView, and it loads whatever
     * content holds at this moment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = View.inflate(ctx, R.layout.dialog_picture_vertify, null);
        setContentView(contentView);
        initViews();
        setListener();
        windowDeploy();
    }

    /**
     * Must be called before the dialog is first shown, because initViews reads content only once,
     * during onCreate. A later call does not change the page that is already loaded.
     */
    public void setContent(String content) {
        this.content = content;
    }

    TextView detailWebview;

    /** Shows the verification page url (relative to the route) for the form at entry. */
    public static void show(Context ctx, VerifyEntryPoint entry, String url, OnCaptchaVerifyListener linsenter) {
        PictureVertifyDialog dialog = new PictureVertifyDialog(ctx, linsenter);
        String full = url.startsWith("http") ? url : Urls.BASE_URL + url;
        dialog.setContent(Uri.parse(full).buildUpon().appendQueryParameter("entry", entry.name()).toString());
        dialog.show();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initViews() {
        DialogPictureVertifyBinding binding = DialogPictureVertifyBinding.bind(contentView);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The loading view stays up until the first page finishes loading. Later loads
                // hide a view that is already gone.
                binding.loading.setVisibility(View.GONE);
            }
        });
        // Methods on a JavaScript interface run on a background thread of the WebView. Each
        // callback therefore posts to the view so that dismiss and the listener run on the UI
        // thread.
        binding.webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void success() {
                binding.webView.post(() -> {
                    dismiss();
                    linsenter.onCaptchaVerifySuccess();
                });
            }

            @JavascriptInterface
            public void failed() {
                binding.webView.post(() -> {
                    dismiss();
                    linsenter.onCaptchaVerifyFailed();
                });
            }
        }, "captcha");
        // Runs before loadUrl so that its setup for this address is in place for the first
        // request.
        UsualMethod.syncCookie(ctx, content);
        binding.webView.loadUrl(content);
    }

    private void setListener() {

    }

    /**
     * Each division is done before the multiplication, in integer arithmetic. On a 1920 by 1080
     * display, the height is 1920/3*2 = 1280 and the width is 1080/6*5 = 900.
     */
    public void windowDeploy() {
        Window window = getWindow(); // 得到对话框的窗口．
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        Display display = window.getWindowManager().getDefaultDisplay();

        wl.height = display.getHeight() / 3 * 2;
        wl.width = display.getWidth() / 6 * 5;
        window.setAttributes(wl);
        // Tapping outside the dialog or pressing back dismisses it without calling either listener
        // method.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void show() {
        super.show();
    }


}
