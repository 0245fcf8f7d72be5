/*
 * Helpers for view animation: a one-turn spin, a filter panel that slides in and pushes the
 * content below it down, and expanding or collapsing a view by animating its layout height.
 * openView and closeView share animateHeight. It writes the height on every frame, and on the last
 * frame it restores WRAP_CONTENT and applies the final visibility.
 */
package com.lansanex.yiboapp.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimateUtil {

    /** One turn of the view, e.g. a refresh icon while it refreshes. */
    public static void startRotateAnim(Context context, View view) {
        // The pivot sits at half the view's own width and height, so the view turns about its
        // centre.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        // Linear timing keeps the speed even across the 800 ms turn; the animation runs once and
        // does not repeat.
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    /**
     * Slides the filter panel open (type 1, to height toY) or closed, moving the content below it
     * along, and leaves the panel with the given visibility.
     */
    public static void layoutAnimate(View content, View filter, int type, int toY, long duration, int visibility) {
        if (type == 1) {
            filter.setVisibility(View.VISIBLE);
            // The panel starts toY pixels above its place and slides down. For example, with toY
            // 300 it moves from -300 to 0 while the content moves down 300 over the same duration.
            filter.setTranslationY(-toY);
            filter.animate().translationY(0).setDuration(duration).start();
            content.animate().translationY(toY).setDuration(duration).start();
        } else {
            // Closing is instant: a running open slide is cancelled and both views snap back
            // before the visibility is applied.
            filter.animate().cancel();
            filter.setTranslationY(0);
            content.setTranslationY(0);
            filter.setVisibility(visibility);
        }
    }

    /** Expands a collapsed view to its natural height. */
    public static void openView(View view) {
        view.setVisibility(View.VISIBLE);
        // Measures at the parent's exact width with unlimited height to find the full height; the
        // parent must already be laid out, or its width reads as 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED);
        // Starts from 0 so the view grows out of nothing.
        animateHeight(view, 0, view.getMeasuredHeight(), View.VISIBLE);
    }

    /** Collapses a view to nothing and hides it. */
    public static void closeView(View view) {
        // Starts from the current on-screen height, so a view that was never laid out animates
        // from 0 to 0.
        animateHeight(view, view.getHeight(), 0, View.GONE);
    }

    private static void animateHeight(View view, int from, int to, int endVisibility) {
        // Opening and closing both take 200 ms.
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(200);
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = (int) a.getAnimatedValue();
            view.setLayoutParams(lp);
            // The last frame has a fraction of exactly 1. The height then returns to WRAP_CONTENT
            // so the view can size itself later; for closeView, GONE hides it. For example,
            // closing runs 120 → 0, then sets WRAP_CONTENT and GONE.
            if (a.getAnimatedFraction() == 1f) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(lp);
                view.setVisibility(endVisibility);
            }
        });
        animator.start();
    }
}
