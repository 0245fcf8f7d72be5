/*
 * Builds its list in onCreate by asking the PackageManager which activities can view url, with one
 * text row per activity labelled with its app name. A tap saves that package as the default only
 * when the checkbox is ticked, closes the dialog and hands the package and url to
 * UsualMethod.openExplorer. setUrl has to be called before the dialog is first shown, because the
 * list of choices is built once from the url present at that moment.
 */
package com.lansanex.yiboapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;

import java.util.List;

/**
 * Lets the user pick one of the installed browsers to open url in; with "设为默认浏览器" checked the
 * choice is saved and later links open in it without asking.
 */
public class DialogChooseExplorer extends Dialog {
    private String url;

    public DialogChooseExplorer(Context context) {
        super(context, R.style.DialogTheme);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 14dp converted to pixels for the current density, used for the outer padding and for
        // each row's vertical padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("请选择浏览器");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        CheckBox remember = new CheckBox(context);
        remember.setText("设为默认浏览器");

        PackageManager pm = context.getPackageManager();
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which is what
        // a plain view intent reaches. If none match, the dialog shows only the title and the
        // checkbox.
        List<ResolveInfo> browsers = pm.queryIntentActivities(browse, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : browsers) {
            String packageName = info.activityInfo.packageName;
            TextView item = new TextView(context);
            item.setText(info.loadLabel(pm));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setPadding(0, padding, 0, padding);
            item.setOnClickListener(v -> {
                if (remember.isChecked()) {
                    // packageName is captured per row, so each row saves and opens its own
                    // browser.
                    YiboPreference.instance(context).saveDefaultBrowser(packageName);
                }
                // The dialog closes before the browser starts, and the url passed is the field as
                // it stands at tap time.
                dismiss();
                UsualMethod.openExplorer(context, packageName, url);
            });
            root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Added after the loop, so the checkbox always sits below every browser row.
        root.addView(remember);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }
}
