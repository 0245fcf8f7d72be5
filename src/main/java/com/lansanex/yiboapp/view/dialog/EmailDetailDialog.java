/*
 * Shows the HTML body of one email in a web view inside a dialog. The text can be given before or
 * after creation: setEmailContent always stores it and renders it only once the web view has been
 * looked up, and initViews renders the stored copy. Touching the content or tapping outside closes
 * the dialog.
 */
package com.lansanex.yiboapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.helper.AppHelper;

public class EmailDetailDialog extends Dialog {

    private View contentView;
    private Context ctx;
    private WebView txtContent;
    /**
     * Starts as "" so that initViews has a non-null value to render if no content was set before
     * the dialog was shown.
     */
    private String emailContent = "";

    public EmailDetailDialog(Context ctx) {
        super(ctx, R.style.DialogTheme);
        this.ctx = ctx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = View.inflate(ctx, R.layout.layout_dialog_email_detail, null);
        setContentView(contentView);
        initViews();
        setListener();
        windowDeploy();
    }

    private void initViews() {
        txtContent = findViewById(R.id.txtContent);
        setEmailContent(emailContent);
    }

    private void setListener() {
        // The method returns false, so the touch still reaches the views below. The dismiss is
        // triggered by the first event of a gesture.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
    }

    public void setEmailContent(String emailContent) {
        this.emailContent = emailContent;
        if (null != txtContent) {
            // The HTML is first passed through AppHelper.processHtmlImgSize. It is loaded with a
            // null base URL, so relative links in the mail are not resolved against any site.
            txtContent.loadDataWithBaseURL(null, AppHelper.processHtmlImgSize(emailContent), "text/html", "utf-8", null);
            AppHelper.supportLongPressDownload(ctx, txtContent);
        }
    }

    public void windowDeploy() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        Display display = window.getWindowManager().getDefaultDisplay();
        // Half the height and three quarters of the width, with the divisions done first. A 1920
        // by 1080 display gives 960 by 810.
        wl.height = display.getHeight() / 2;
        wl.width = display.getWidth() / 4 * 3;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
}
