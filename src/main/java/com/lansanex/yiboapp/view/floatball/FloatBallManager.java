/*
 * The constructor builds the ball ImageView and takes its icon and start position from
 * FloatBallCfg; for the overlay case it also prepares the window parameters. show attaches the
 * ball to the activity's decor view or to the WindowManager, and hide detaches it. The fields x
 * and y hold the ball's place and are shared by moveTo, the drag listener and the delayed
 * half-hide, all run on the main thread through one Handler. A tap toggles a PopupWindow menu
 * built lazily from menuKeys, while a drag moves the ball and then snaps it to a side.
 */
package com.lansanex.yiboapp.view.floatball;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.modle.vipcenter.RealPersonBean;
import com.lansanex.yiboapp.ui.AddFloatMenuActivity;
import com.lansanex.yiboapp.view.floatball.floatball.FloatBallCfg;
import com.norvino.widget.skinlibrary.utils.SkinResourcesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A draggable ball at a screen edge. Given an Activity it floats over that activity's content; given
 * the application context it is an overlay window above every screen of the app (which needs the
 * overlay permission) and opens the function menu (AddFloatMenuActivity's keys) when tapped.
 */
public class FloatBallManager {

    public interface OnFloatBallClickListener {
        void onFloatBallClick();

        /**
         * position is the row index in menuKeys; this class always passes null for bean.
         */
        void onChildClick(String key, int position, RealPersonBean bean);
    }

    public interface IFloatBallPermission {
        void requestFloatBallPermission(Activity activity);

        boolean onRequestFloatBallPermission();

        boolean hasFloatBallPermission(Context context);
    }

    /**
     * Milliseconds after show, or after the end of a touch, before the ball slides half off its
     * edge.
     */
    private static final long HIDE_HALF_DELAY = 3000;

    private final Context context;
    private final FloatBallCfg cfg;
    private final ImageView ball;
    private final boolean inActivity;
    private final WindowManager.LayoutParams windowParams;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> menuKeys;
    private PopupWindow menuWindow;
    private OnFloatBallClickListener listener;
    private IFloatBallPermission permission;
    /**
     * When false, show does nothing; a ball already shown stays shown.
     */
    private boolean showFloat = true;
    private boolean showing;
    /**
     * Top-left position of the ball in pixels. It is kept even while the ball is hidden, so show
     * places the ball where it was.
     */
    private int x, y;

    public FloatBallManager(Context context, FloatBallCfg cfg) {
        // An Activity gets no menu; any other context gets the saved menu keys.
        this(context, cfg, context instanceof Activity ? null : AddFloatMenuActivity.getMenuKeys(context));
    }

    /** @param menuKeys keys of the menu the ball opens, or null for a ball without menu */
    public FloatBallManager(Context context, FloatBallCfg cfg, List<String> menuKeys) {
        this.context = context;
        this.cfg = cfg;
        this.inActivity = context instanceof Activity;
        // A copy, so reLoadFloatBean can clear and refill it without touching the caller's list.
        this.menuKeys = menuKeys == null ? null : new ArrayList<>(menuKeys);
        ball = new ImageView(context);
        ball.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A remote icon is used first, then a pressed-state pair, then the plain icon.
        if (cfg.iconUrl != null) {
            Glide.with(context).load(cfg.iconUrl).into(ball);
        } else if (cfg.pressIcon != null) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, cfg.pressIcon);
            states.addState(new int[]{}, cfg.icon);
            ball.setImageDrawable(states);
        } else {
            ball.setImageDrawable(cfg.icon);
        }
        if (cfg.bgColor != 0) setBallColor(cfg.bgColor);
        // LEFT_CENTER starts flush left; any other gravity starts flush right, at the screen width
        // minus size.
        x = cfg.gravity == FloatBallCfg.Gravity.LEFT_CENTER ? 0 : ScreenUtils.getAppScreenWidth() - cfg.size;
        // For example, with a 2000-pixel-tall screen, size 120 and no offset, RIGHT_BOTTOM starts
        // at 2000 - 240 = 1760 and any other gravity at (2000 - 120) / 2 = 940.
        y = cfg.gravity == FloatBallCfg.Gravity.RIGHT_BOTTOM
                ? ScreenUtils.getAppScreenHeight() - cfg.size * 2 + cfg.offsetY
                : (ScreenUtils.getAppScreenHeight() - cfg.size) / 2 + cfg.offsetY;
        if (inActivity) {
            windowParams = null;
        } else {
            // An application overlay window the size of the ball. It is not focusable, so keys and
            // input focus stay with the app below.
            windowParams = new WindowManager.LayoutParams(cfg.size, cfg.size,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // Top-start gravity makes x and y offsets from the top-left corner, the same meaning
            // they have for setX and setY in the activity case.
            windowParams.gravity = Gravity.TOP | Gravity.START;
        }
        ball.setOnClickListener(v -> {
            if (menuKeys != null) toggleMenu();
            if (listener != null) listener.onFloatBallClick();
        });
        ball.setOnTouchListener(new DragListener());
    }

    public void setOnFloatBallClickListener(OnFloatBallClickListener listener) {
        this.listener = listener;
    }

    public void setPermission(IFloatBallPermission permission) {
        this.permission = permission;
    }

    public void setShowFloat(boolean showFloat) {
        this.showFloat = showFloat;
    }

    public void show() {
        // A call while the ball is already shown is ignored, so the view is never added twice.
        if (!showFloat || showing) return;
        if (inActivity) {
            ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            decor.addView(ball, new FrameLayout.LayoutParams(cfg.size, cfg.size));
        } else {
            // Without the permission, the request hook runs and showing stays false, so a later
            // show can try again. With no permission object set, no check is made.
            if (permission != null && !permission.hasFloatBallPermission(context)) {
                permission.onRequestFloatBallPermission();
                return;
            }
            windowManager().addView(ball, windowParams);
        }
        showing = true;
        // Applies the stored position now that the view is attached, then starts the half-hide
        // timer.
        moveTo(x, y);
        hideHalfLater();
    }

    public void hide() {
        if (!showing) return;
        if (menuWindow != null) menuWindow.dismiss();
        // Drops a pending half-hide so it cannot move a detached ball.
        handler.removeCallbacksAndMessages(null);
        if (inActivity) {
            ((ViewGroup) ball.getParent()).removeView(ball);
        } else {
            windowManager().removeView(ball);
        }
        showing = false;
    }

    public void moveToVerticalCenter() {
        // Centres the ball vertically without cfg.offsetY and keeps x.
        moveTo(x, (ScreenUtils.getAppScreenHeight() - cfg.size) / 2);
    }

    /** Re-reads the menu keys after the user changed them. */
    public void reLoadFloatBean() {
        if (menuKeys == null) return;
        menuKeys.clear();
        menuKeys.addAll(AddFloatMenuActivity.getMenuKeys(context));
        // Dropping the popup makes the next tap rebuild it from the new keys.
        menuWindow = null;
    }

    public void refreshByTheme() {
        // Only a ball that was given a background colour is recoloured, now from the skin's float
        // colour.
        if (cfg.bgColor != 0) setBallColor(SkinResourcesUtils.getColor(R.color.color_float_bg));
    }

    private void setBallColor(int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        ball.setBackground(circle);
    }

    private WindowManager windowManager() {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    private void moveTo(int newX, int newY) {
        x = newX;
        y = newY;
        // Before show, only the stored position changes; show applies it later.
        if (!showing) return;
        if (inActivity) {
            ball.setX(x);
            ball.setY(y);
        } else {
            windowParams.x = x;
            windowParams.y = y;
            windowManager().updateViewLayout(ball, windowParams);
        }
    }

    private void hideHalfLater() {
        handler.removeCallbacksAndMessages(null);
        if (!cfg.hideHalfLater) return;
        // Any x at or left of 0 counts as the left edge. For example, with size 120 on a
        // 1080-pixel-wide screen, a ball snapped right at 960 slides to 1020 and one snapped left
        // at 0 slides to -60, half showing either way.
        handler.postDelayed(() -> moveTo(x <= 0 ? -cfg.size / 2 : ScreenUtils.getAppScreenWidth() - cfg.size / 2, y),
                HIDE_HALF_DELAY);
    }

    private void toggleMenu() {
        if (menuWindow != null && menuWindow.isShowing()) {
            menuWindow.dismiss();
            return;
        }
        if (menuWindow == null) {
            LinearLayout menu = new LinearLayout(context);
            menu.setOrientation(LinearLayout.VERTICAL);
            menu.setBackgroundColor(0xEE333333);
            int padding = ConvertUtils.dp2px(10f);
            for (int i = 0; i < menuKeys.size(); i++) {
                String key = menuKeys.get(i);
                int position = i;
                TextView item = new TextView(context);
                item.setText(AddFloatMenuActivity.getMenuTitle(key));
                item.setTextColor(0xFFFFFFFF);
                item.setPadding(padding, padding, padding, padding);
                item.setOnClickListener(v -> {
                    menuWindow.dismiss();
                    if (listener != null) listener.onChildClick(key, position, null);
                });
                menu.addView(item);
            }
            // Built once and then reused; the true makes the popup focusable, so back closes it.
            menuWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        menuWindow.showAsDropDown(ball);
    }

    /** Drags the ball with the finger and, on release, snaps it to the nearer side edge. */
    private class DragListener implements View.OnTouchListener {
        /**
         * The distance in pixels a finger must travel before a touch counts as a drag.
         */
        private final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        private float downX, downY;
        private int startX, startY;
        private boolean dragging;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch cancels any pending half-hide. The drag is measured from the
                    // ball's stored position, which may be half off screen.
                    handler.removeCallbacksAndMessages(null);
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = x;
                    startY = y;
                    dragging = false;
                    // Returning false lets the view handle the press itself, so a tap still
                    // reaches the click listener.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                    // Moves smaller than the slop keep the touch a possible tap; once past it, the
                    // touch stays a drag until release.
                    if (!dragging && Math.hypot(dx, dy) < touchSlop) return false;
                    dragging = true;
                    // Raw screen coordinates keep the offset unaffected by the ball moving under
                    // the finger.
                    moveTo(startX + (int) dx, startY + (int) dy);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        int screenWidth = ScreenUtils.getAppScreenWidth();
                        // Snaps by the ball's centre. For example, with size 120 on a 1080-wide
                        // screen, x 400 has its centre at 460 < 540 and goes to 0, while x 500 has
                        // its centre at 560 and goes to 960.
                        moveTo(x + cfg.size / 2 < screenWidth / 2 ? 0 : screenWidth - cfg.size, y);
                    }
                    hideHalfLater();
                    // Returning true after a drag consumes the release, so a drag never also
                    // counts as a click; either way the half-hide timer restarts.
                    return dragging;
            }
            return false;
        }
    }
}
