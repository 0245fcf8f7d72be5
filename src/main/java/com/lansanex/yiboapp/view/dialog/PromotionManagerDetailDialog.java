/*
 * Builds a themed title, a selectable text block and a close row in code, and fills the text block
 * from the current PromotionManagerBean. Both setBean and onCreate call showBean, which writes
 * only when the text view and a bean both exist. So the bean can be given before or after the
 * dialog is first shown, and a later setBean refreshes the open dialog.
 */
package com.lansanex.yiboapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.modle.vipcenter.PromotionManagerBean;
import com.lansanex.yiboapp.utils.Mytools;

/**
 * The details of one promotion link: key, account type, lottery rebate and its links. One dialog
 * serves every row; setBean swaps in the row shown.
 */
public class PromotionManagerDetailDialog extends Dialog {
    private PromotionManagerBean bean;
    /**
     * Null until onCreate builds the views; showBean treats it as the sign that there is somewhere
     * to write.
     */
    private TextView details;

    public PromotionManagerDetailDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    /**
     * Called before the first show, this only stores the bean, because showBean returns early
     * while details is null.
     */
    public void setBean(PromotionManagerBean bean) {
        this.bean = bean;
        showBean();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("推广详情");
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, padding, 0, padding);
        title.setBackgroundColor(ThemeHelper.getThemeColor());
        root.addView(title);
        details = new TextView(context);
        // Selectable text lets the user copy the code and the links.
        details.setTextIsSelectable(true);
        details.setLineSpacing(0, 1.4f);
        details.setPadding(padding, padding, padding, padding);
        root.addView(details);
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setGravity(Gravity.CENTER);
        close.setPadding(0, padding, 0, padding);
        close.setOnClickListener(v -> dismiss());
        root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Shows a bean that was given before the views existed.
        showBean();
    }

    private void showBean() {
        if (details == null || bean == null) return;
        // Each field gets its own line. cpRolling is followed by ‰, so a rebate of 5 shows as 5‰,
        // per thousand.
        StringBuilder sb = new StringBuilder()
                .append("推广码：").append(bean.getLinkKey())
                .append("\n账号类型：").append(Mytools.getUserType(bean.getType()))
                .append("\n彩票返点：").append(bean.getCpRolling()).append("‰")
                .append("\n推广链接：").append(bean.getLinkUrl());
        // The English link line appears only when that link is neither null nor empty.
        if (bean.getLinkUrlEn() != null && !bean.getLinkUrlEn().isEmpty()) {
            sb.append("\n英文链接：").append(bean.getLinkUrlEn());
        }
        // setText replaces the whole text, so no line from a previous bean remains.
        details.setText(sb);
    }
}
