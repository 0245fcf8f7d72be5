/*
 * Shows the details of one bet record in a dialog whose title depends on the kind of record. The
 * bean can be supplied before or after the dialog is created. setDetailBean fills the views at
 * once if they exist, and otherwise onCreate fills them through initData. The window width is set
 * after the first layout pass, and the height is capped only when the content turns out to be
 * tall.
 */
package com.lansanex.yiboapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvino.utils.DateUtil;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.entify.RecordsBean;
import com.lansanex.yiboapp.utils.Mytools;

public class DialogRecordsDetail extends Dialog {
    private RecordsBean bean;
    private String title;
    private View contentView;
    private Context ctx;
    private TextView txtDama;
    private TextView txtTitle;
    private TextView txtOrderId;
    private TextView txtBetTime;
    private TextView txtBetContent;
    private TextView txtJuHao;
    private TextView txtAccount;

    /**
     * Only the types 0, 1, 2 and 5 get a title. Any other value leaves title null, so the title
     * view shows no text.
     */
    public DialogRecordsDetail(Context ctx, int type) {
        super(ctx, R.style.DialogTheme);
        this.ctx = ctx;
        if (type == 0) {
            title = "真人投注详情";
        } else if (type == 1) {
            title = "电子投注详情";
        } else if (type == 2) {
            title = "棋牌投注详情";
        } else if (type == 5) {
            title = "三方体育投注详情";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = View.inflate(ctx, R.layout.layout_records_detail, null);
        setContentView(contentView);
        initViews();
        setListener();
        windowDeploy();
        // initData runs last because it needs the views that initViews looks up. It does nothing
        // when no bean has been set yet.
        initData();
    }

    private void initViews() {
        txtTitle = findViewById(R.id.txtTitle);
        txtOrderId = findViewById(R.id.txtOrderId);

        txtBetTime = findViewById(R.id.txtBetTime);
        txtBetContent = findViewById(R.id.txtBetContent);
        txtJuHao = findViewById(R.id.txtJuHao);
        txtAccount = findViewById(R.id.txtAccount);
        txtDama = findViewById(R.id.txtDama);
    }

    private void initData() {
        if (bean == null) return;
        txtTitle.setText(title);
        txtOrderId.setText(bean.getOrderId());

        txtBetTime.setText(DateUtil.getDateFormat(bean.getBettingTime(), "yyyy-MM-dd HH:mm:ss"));
        if (bean.getBettingContent() != null) {
            // The text is parsed as HTML only when it contains one of these three tags. All other
            // text, including text with other markup, is shown literally.
            if (bean.getBettingContent().contains("</br>") || bean.getBettingContent().contains("<br>") || bean.getBettingContent().contains("<font>")) {
                txtBetContent.setText(Html.fromHtml(bean.getBettingContent()));
            } else {
                txtBetContent.setText(bean.getBettingContent());
            }
        }
        txtJuHao.setText(bean.getGameCode());
        txtAccount.setText(bean.getUsername());
        txtDama.setText(Mytools.getMoney(bean.getBettingMoney()));
    }

    /**
     * Before onCreate, contentView is null, so the bean is only stored and is shown later by
     * onCreate. After onCreate, the views are refreshed at once.
     */
    public void setDetailBean(RecordsBean bean) {
        this.bean = bean;
        if (null != contentView) {
            initData();
        }
    }

    private void setListener() {

    }

    public void windowDeploy() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        Display display = window.getWindowManager().getDefaultDisplay();
        // The sizing waits for the first layout, when the content height is known. The listener
        // removes itself so that it runs only once.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The height is capped only when the content is taller than two thirds of the
                // display; otherwise the window keeps its current height. On a 1920-pixel display
                // the cap is 1280, so content that is 1500 pixels tall gets 1280, and content that
                // is 900 pixels tall is left alone.
                if (contentView.getHeight() > display.getHeight() / 3 * 2) {
                    wl.height = display.getHeight() / 3 * 2;
                }

                // Three quarters of the width, with the division done first. A 1080-pixel display
                // gives 810.
                wl.width = display.getWidth() / 4 * 3;
                window.setAttributes(wl);
            }
        });
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
}
