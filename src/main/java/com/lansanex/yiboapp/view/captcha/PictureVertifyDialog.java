package com.lansanex.yiboapp.view.captcha;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.interfaces.OnCaptchaVerifyListener;

/**
 * Dialog sized to two thirds of the screen height and five sixths of its width; content and the
 * text view field are held but never written to the layout.
 */
public class PictureVertifyDialog extends Dialog {
    private View contentView;
    private String content;
    private Context ctx;
    OnCaptchaVerifyListener linsenter;

    public PictureVertifyDialog(Context ctx, OnCaptchaVerifyListener linsenter) {
        super(ctx);
        this.ctx = ctx;
        this.linsenter = linsenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = View.inflate(ctx, R.layout.dialog_picture_vertify, null);
        setContentView(contentView);
        initViews();
        setListener();
        windowDeploy();
    }

    public void setContent(String content) {
        this.content = content;
    }

    TextView detailWebview;

    private void initViews() {
    }

    private void setListener() {

    }

    public void windowDeploy() {
        Window window = getWindow(); // 得到对话框的窗口．
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        Display display = window.getWindowManager().getDefaultDisplay();

        // Integer division happens before the multiply, so a 1920-pixel height gives 1920 / 3 * 2
        // = 1280.
        wl.height = display.getHeight() / 3 * 2;
        wl.width = display.getWidth() / 6 * 5;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void show() {
        super.show();
    }


}
