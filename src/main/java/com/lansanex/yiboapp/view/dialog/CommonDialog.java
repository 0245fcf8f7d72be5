/*
 * Builds its content in code: a vertical LinearLayout inside a ScrollView gets one ImageView per
 * entry of imageList, and Glide fills each one from its URL. The list is read only in onCreate, so
 * it stays fixed for the life of the dialog. An empty list gives an empty scrolling window.
 */
package com.lansanex.yiboapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.lansanex.yiboapp.R;

import java.util.List;

/**
 * Deposit guide: the guide images one under another in a scrolling page; a tap on an image or
 * outside closes it.
 */
public class CommonDialog extends Dialog {
    private final List<String> imageList;

    public CommonDialog(Context context, List<String> imageList) {
        super(context, R.style.DialogTheme);
        this.imageList = imageList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(getContext());
        LinearLayout images = new LinearLayout(getContext());
        images.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(images);
        for (String url : imageList) {
            ImageView imageView = new ImageView(getContext());
            // With MATCH_PARENT width, this keeps each image's aspect ratio, so its height follows
            // the loaded picture.
            imageView.setAdjustViewBounds(true);
            imageView.setOnClickListener(v -> dismiss());
            images.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Glide.with(getContext()).load(url).into(imageView);
        }
        setContentView(scrollView);
        if (getWindow() != null) {
            // The window takes 90% of the screen width and 80% of its height; for example 1080 by
            // 2000 pixels gives 972 by 1600, and taller content scrolls.
            getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9),
                    (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.8));
        }
        setCanceledOnTouchOutside(true);
    }
}
