/*
 * The setters only store values. createDialog then builds a new MaterialDialog from them, fills
 * its title, content and buttons, and shows it. getDialog and dismiss act on the dialog from the
 * latest createDialog, so they do nothing before it runs.
 */
package crazy_wrapper.Crazy.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Builds a MaterialDialog from its settings: the message, one middle button (btnNums 1) or the
 * middle button with a cancel button, and optionally a check box (the "toast" button) whose ticking
 * runs its own listener.
 */
public class CustomConfirmDialog {
    private final Context context;
    private MaterialDialog dialog;
    /**
     * Null keeps the title's default color.
     */
    private Integer titleColor;
    /**
     * Any value above 1 adds the cancel button; 1 or less shows only the middle button.
     */
    private int btnNums = 1;
    private String content;
    private boolean toastShow;
    private String middleBtnText = "确定";
    private String toastBtnText;
    private OnBtnClickL onToastBtnClick;
    private OnBtnClickL middleBtnClickListener;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    public CustomConfirmDialog(Context context) {
        this.context = context;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    public void setBtnNums(int btnNums) {
        this.btnNums = btnNums;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setToastShow(boolean toastShow) {
        this.toastShow = toastShow;
    }

    public void setMiddleBtnText(String text) {
        middleBtnText = text;
    }

    public void setToastBtnText(String text) {
        toastBtnText = text;
    }

    public void setOnToastBtnClick(OnBtnClickL listener) {
        onToastBtnClick = listener;
    }

    public void setMiddleBtnClickListener(OnBtnClickL listener) {
        middleBtnClickListener = listener;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public MaterialDialog getDialog() {
        return dialog;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void createDialog() {
        // Each call makes a new dialog; an earlier one that is still showing can no longer be
        // reached through getDialog or dismiss.
        dialog = new MaterialDialog(context);
        if (titleColor != null) dialog.title.setTextColor(titleColor);
        dialog.content.setText(content);
        if (toastShow) {
            CheckBox toast = new CheckBox(context);
            toast.setText(toastBtnText);
            toast.setOnCheckedChangeListener((b, checked) -> {
                // Only ticking the box runs the listener; unticking does nothing.
                if (checked && onToastBtnClick != null) onToastBtnClick.onBtnClick();
            });
            // Index 2 puts the check box between the message and the button row in
            // MaterialDialog's column.
            dialog.root.addView(toast, 2);
        }
        // Added first, so the cancel button sits before the middle button.
        if (btnNums > 1) dialog.buttons.addView(button("取消", v -> dialog.dismiss()));
        dialog.buttons.addView(button(middleBtnText, v -> {
            // A listener that is set replaces the default dismissal, so it must dismiss the dialog
            // itself to close it.
            if (middleBtnClickListener != null) middleBtnClickListener.onBtnClick();
            else dialog.dismiss();
        }));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView b = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        b.setPadding(pad, pad, pad, pad);
        b.setText(text);
        b.setOnClickListener(listener);
        return b;
    }
}
