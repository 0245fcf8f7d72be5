/*
 * Builds a title bar by inflating the top_title layout into itself. Every constructor leads to
 * initView, which finds the child views, hides the right text, tints the back icon and wires the
 * click handlers. The back icon and back text both hide the soft keyboard, then call the left
 * listener, or finish the host Activity if no listener is set. The title area and the right text
 * forward taps to optional listeners. The other methods set text and visibility or expose child
 * views so callers can customize them.
 */
package com.lansanex.yiboapp.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.databinding.TopTitleBinding;
import com.lansanex.yiboapp.helper.ThemeHelper;

public class TopTitleView extends FrameLayout {
    private OnTopLeftListener leftListener;
    private OnTopRightListener rightListener;
    private OnTopMiddleListener middleListener;
    private Context ctx;
    private ImageView imageLeft;
    private ImageView imageRight;
    private TextView tvMiddleTitle;
    private TextView tvSecondTitle;
    private ImageView titleIndictor;
    private LinearLayout titleLayout;
    private LinearLayout middle_layout;
    private TextView tvRightText;
    private TextView tvSecondRightText;
    private TextView tvBack;
    private ProgressWheel progressWheel;
    private MaterialCardView segment;
    private TextView leftSegment;
    private TextView rightSegment;
    private FrameLayout topBarLeft;
    private View rightLayout;
    /**
     * Data binding over the same inflated hierarchy. getSegment reads through it, while the other
     * getters return fields found with findViewById. Both point to the same views.
     */
    private TopTitleBinding topTitleBinding;

    public TopTitleView(Context context) {
        // The constructors chain into the three-argument one, so initView runs exactly once.
        this(context, null);
    }

    public TopTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context ctx) {
        this.ctx = ctx;
        // Passing this as the root attaches the layout's views as children of this FrameLayout.
        View view = View.inflate(ctx, R.layout.top_title, this);
        topTitleBinding=TopTitleBinding.bind(view);

        topBarLeft = findViewById(R.id.topBarLeft);
        imageLeft = findViewById(R.id.imageLeft);
        tvBack = findViewById(R.id.tv_back);
        middle_layout = findViewById(R.id.middle_layout);
        tvMiddleTitle = findViewById(R.id.middle_title);
        tvRightText = findViewById(R.id.right_text);
        tvSecondRightText = findViewById(R.id.second_right_text);
        tvSecondTitle = findViewById(R.id.second_title);
        progressWheel = findViewById(R.id.progress_wheel);
        rightLayout = findViewById(R.id.right_layout);
        titleIndictor = findViewById(R.id.title_indictor);
        titleLayout = findViewById(R.id.clickable_title);
        imageRight = findViewById(R.id.imageRight);

        segment = findViewById(R.id.segment);
        leftSegment = findViewById(R.id.leftSegment);
        rightSegment = findViewById(R.id.rightSegment);

        // The right text starts hidden; setRightText shows it and hideRigthText hides it again.
        tvRightText.setVisibility(GONE);
        // Tints the back icon with the theme's navigation bar icon colour.
        imageLeft.setColorFilter(ThemeHelper.getThemeNavbarIconColorFilter());


        initListener();
    }
    public TopTitleBinding getBinding(){
        return topTitleBinding;
    }
    private void initListener() {
        imageLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before leaving, so it doesn't stay open over the previous
                // screen.
                KeyboardUtils.hideSoftInput(v);
                // With no left listener, ctx is cast to Activity and finished. That needs the
                // view's context to be an Activity itself; any other Context type throws a
                // ClassCastException.
                if (leftListener != null) {
                    leftListener.onClick(v);
                } else {
                    ((Activity) ctx).finish();
                }
            }
        });

        // The text back button shares the icon's behaviour. hideLeftIVShowTV swaps between the
        // two.
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(v);
                if (leftListener != null) {
                    leftListener.onClick(v);
                } else {
                    ((Activity) ctx).finish();
                }
            }
        });
        // Taps on the title area do nothing unless a middle listener is set.
        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (middleListener != null) {
                    middleListener.onClick(v);
                }
            }
        });
        // Only the right text gets a click handler here. The right image and the second right text
        // have none, so callers attach their own through the getters.
        tvRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
            }
        });
    }

    public MaterialCardView getSegment() {
        return topTitleBinding.segment;
    }

    public TextView getLeftSegment() {
        return leftSegment;
    }

    public TextView getRightSegment() {
        return rightSegment;
    }

    public void setStatusView() {
    }

    public void setLeftListener(OnTopLeftListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setMiddleListener(OnTopMiddleListener middleListener) {
        this.middleListener = middleListener;
    }

    public void setTitle(String title) {
        tvMiddleTitle.setText(title);
    }

    public void setRightText(String text) {
        tvRightText.setVisibility(VISIBLE);
        tvRightText.setText(text);
    }

    public TextView getTvSecondTitle() {
        return tvSecondTitle;
    }

    /**
     * Same as the String overload, but the text comes from a string resource id.
     */
    public void setRightText(int resId) {
        tvRightText.setVisibility(VISIBLE);
        tvRightText.setText(resId);
    }

    /**
     * Unlike the main right text, the second right text starts in whatever visibility the layout
     * declares; this call shows it.
     */
    public void setTvSecondRightText(String text) {
        tvSecondRightText.setText(text);
        tvSecondRightText.setVisibility(View.VISIBLE);
    }


    public void hideRigthText() {
        tvRightText.setVisibility(GONE);
    }

    public void hideSecondRightText() {
        tvSecondRightText.setVisibility(View.GONE);
    }


    public void hideLeftIVShowTV() {
        imageLeft.setVisibility(View.GONE);
        tvBack.setVisibility(View.VISIBLE);
    }


    public void setRightListener(OnTopRightListener rightListener) {
        this.rightListener = rightListener;
    }

    public TextView getTvSecondRightText() {
        return tvSecondRightText;
    }

    public TextView getTvRightText() {
        return tvRightText;
    }

    public ImageView getImageRight() {
        return imageRight;
    }

    public ImageView getTitleIndictor() {
        return titleIndictor;
    }

    public LinearLayout getTitleLayout() {
        return titleLayout;
    }

    /**
     * Showing the right image is the caller's job, which this method does by setting the resource
     * and making it visible.
     */
    public void setRightImageRes(int resid) {
        imageRight.setImageResource(resid);
        imageRight.setVisibility(View.VISIBLE);
    }

    public void startProgress() {
        // The null check keeps these calls harmless if the layout has no progress_wheel view.
        if (progressWheel != null) {
            progressWheel.setVisibility(View.VISIBLE);
            progressWheel.spin();
        }
    }

    public void stopProgress() {
        if (progressWheel != null) {
            progressWheel.setVisibility(View.GONE);

            // Spinning stops only when it is running; the view is hidden either way.
            if (progressWheel.isSpinning()) {
                progressWheel.stopSpinning();
            }
        }
    }

    public TextView getTitleTv() {
        return tvMiddleTitle;
    }

    public interface OnTopLeftListener {
        void onClick(View view);
    }

    public interface OnTopMiddleListener {
        void onClick(View view);
    }

    public interface OnTopRightListener {
        void onClick(View view);
    }
}
