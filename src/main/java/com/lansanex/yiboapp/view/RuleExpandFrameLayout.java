/*
 * Builds a collapsible side menu. The first child is the content and the second child is the menu
 * panel, which holds a pull handle, an arrow icon and a RecyclerView. startAnimat slides the menu
 * with translationX between 0 (shown) and -maxWidth (hidden) over 150 ms. When the slide ends, it
 * sets the content's left margin to maxWidth or residueWidth so the content fills the space the
 * menu leaves, records the new state, swaps the arrow and notifies the listener. init sets the
 * widths and config, then onFinishInflate finds the child views; in edit mode the two-argument and
 * three-argument constructors skip both.
 */
package com.lansanex.yiboapp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.anuo.immodule.utils.SysConfig;
import com.norvino.utils.DisplayUtil;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.listener.OnClickConfirmListener;

public class RuleExpandFrameLayout extends FrameLayout {

    private View menuView;
    private View contentLayout;

    /**
     * Full menu width in pixels, read from a dimension resource. It is both the slide distance and
     * the content's left margin while the menu is open.
     */
    private int maxWidth;
    private float downX; //按下的X坐标
    private int mTouchSlop;
    public boolean showLeftLayout = true;
    private Context ctx;
    private ImageView pull_img;
    private ImageView pull_img_arrow;
    private RecyclerView recyclerViewMenu;
    /**
     * Width of the strip left visible when the menu is collapsed, used as the content margin then.
     * It is 20dp by default and can drop to 0 in startAnimat.
     */
    private int residueWidth;
    private OnClickConfirmListener listener;
    private SysConfig sysConfig;
    private boolean respondMoveEvent;
    /**
     * True while a slide runs. startAnimat returns at once while it is set, so calls made during
     * the 150 ms are dropped, not queued.
     */
    private boolean palyAnimation = false;


    public RuleExpandFrameLayout(Context context) {
        super(context);
        init(context);
    }


    public RuleExpandFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())
            return;
        init(context);
    }

    public RuleExpandFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode())
            return;
        init(context);
    }

    private void init(Context ctx) {
        this.ctx = ctx;
        sysConfig = UsualMethod.getConfigFromJson(ctx);
        maxWidth = ctx.getResources().getDimensionPixelOffset(R.dimen.bet_sidedge_navigate_width);
        residueWidth = DisplayUtil.dip2px(ctx, 20);
        // Touch slop scaled by 1.5; for example, a scaled slop of 8px gives 12.
        mTouchSlop = (int) (1.5 * ViewConfiguration.get(ctx).getScaledTouchSlop());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode())
            return;
        // Children are found by index: index 0 must be the content and index 1 the menu. With
        // fewer than two children, the findViewById calls below run on null.
        contentLayout = getChildAt(0);
        menuView = getChildAt(1);
        pull_img = menuView.findViewById(R.id.pull_img);
        pull_img_arrow = menuView.findViewById(R.id.pull_img_arrow);
        recyclerViewMenu = menuView.findViewById(R.id.recyclerViewMenu);
        refreshTheme();
    }

    /**
     * Reapplies the theme tint to the pull handle. It uses pull_img, so it needs onFinishInflate
     * to have run first.
     */
    public void refreshTheme() {
        pull_img.setImageTintList(ThemeHelper.getThemeColorTintList());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Returning true on DOWN and MOVE claims the gesture, so the UP event is delivered
            // here.
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                if (respondMoveEvent) {
                    // A positive moveX means the finger moved left. For example, down at 200 and
                    // up at 150 gives 50, which is over 30, so an open menu collapses; a rightward
                    // drag of more than 30 opens a closed menu. Drags within ±30 change nothing,
                    // but the event is still consumed.
                    float moveX = downX - ev.getX();
                    if (moveX > 30f && showLeftLayout) {
                        startAnimat(false, true);
                    } else if (moveX < -30f && !showLeftLayout) {
                        startAnimat(true, true);
                    }
                    return true;
                }
                respondMoveEvent = false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * show picks the target state. pullImg true shows the handle and restores the 20dp strip.
     * pullImg false changes nothing unless the station code is "v023" and the simple theme is on;
     * then the handle is hidden and the strip becomes 0, so the collapsed content takes the full
     * width.
     */
    public void startAnimat(final boolean show, boolean pullImg) {
        if (palyAnimation)
            return;
        // The menu list is shown or made invisible before the slide starts; INVISIBLE keeps its
        // layout space.
        if (show) {
            recyclerViewMenu.setVisibility(View.VISIBLE);
        } else {
            recyclerViewMenu.setVisibility(View.INVISIBLE);
        }
        if (pullImg) {
            pull_img.setVisibility(View.VISIBLE);
            residueWidth = DisplayUtil.dip2px(ctx, 20);
        } else {
            if ("v023".equalsIgnoreCase(sysConfig.getStationCode())) {
                if (ThemeHelper.isSimpleTheme()) {
                    pull_img.setVisibility(View.GONE);
                    residueWidth =0;
                }
            }
        }
        // Set before the animators start, so a second call is rejected even before the first
        // frame.
        palyAnimation = true;
        // Only the menu's drawn position moves; its layout bounds and width stay the same.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(menuView, View.TRANSLATION_X, show ? 0 : -maxWidth);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(show ? residueWidth : maxWidth, show ? maxWidth : residueWidth);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(valueAnimator, objectAnimator);
        animatorSet.setDuration(150);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The margin is applied once, at the end rather than per frame, so the content
                // shifts in one step after the slide.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                params.setMargins(show ? maxWidth : residueWidth, 0, 0, 0);
                contentLayout.requestLayout();
                // The state flips only here, so showLeftLayout still holds the old state while the
                // slide runs.
                showLeftLayout = show;
                palyAnimation = false;
                if (showLeftLayout) {
                    pull_img_arrow.setImageDrawable(ContextCompat.getDrawable(pull_img_arrow.getContext(), R.drawable.ic_double_arrow_left));
                } else {
                    pull_img_arrow.setImageDrawable(ContextCompat.getDrawable(pull_img_arrow.getContext(), R.drawable.ic_double_arrow_right));
                }
                if (listener != null) {
                    // The listener receives null; the call only signals that a slide has finished.
                    listener.onConfirmListener(null);
                }
            }
        });
        animatorSet.start();
    }


    public void setListener(OnClickConfirmListener listener) {
        this.listener = listener;
    }
}
