/*
 * Carries the settings for one float ball as fixed values; only hideHalfLater can change after
 * construction. Every public constructor passes through the private one and fills what it doesn't
 * take with null, 0 or a zero offset. So a ball gets either a drawable icon or a picture URL,
 * never both, through these constructors.
 */
package com.lansanex.yiboapp.view.floatball.floatball;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Looks and place of one float ball: size in px, its icon (a drawable, or a picture URL), an optional
 * pressed icon and circle colour, the screen edge it starts at and a vertical offset from there.
 */
public class FloatBallCfg {
    public enum Gravity {LEFT_CENTER, RIGHT_CENTER, RIGHT_BOTTOM}

    public final Context context;
    public final int size;
    public final Drawable icon;
    public final Drawable pressIcon;
    public final String iconUrl;
    public final int bgColor;
    public final Gravity gravity;
    public final int offsetY;
    /**
     * Starts true for every config, whichever constructor made it.
     */
    public boolean hideHalfLater = true;

    /**
     * The only place the final fields are assigned. The public overloads below decide which of
     * icon or iconUrl is set.
     */
    private FloatBallCfg(Context context, int size, Drawable icon, Drawable pressIcon, String iconUrl, int bgColor,
                         Gravity gravity, int offsetY) {
        this.context = context;
        this.size = size;
        this.icon = icon;
        this.pressIcon = pressIcon;
        this.iconUrl = iconUrl;
        this.bgColor = bgColor;
        this.gravity = gravity;
        this.offsetY = offsetY;
    }

    public FloatBallCfg(Context context, int size, Drawable icon, Gravity gravity) {
        this(context, size, icon, null, null, 0, gravity, 0);
    }

    public FloatBallCfg(Context context, int size, Drawable icon, Gravity gravity, int offsetY) {
        this(context, size, icon, null, null, 0, gravity, offsetY);
    }

    /**
     * A URL-based ball leaves icon and pressIcon null, so its picture comes only from iconUrl.
     */
    public FloatBallCfg(Context context, int size, String iconUrl, Gravity gravity) {
        this(context, size, null, null, iconUrl, 0, gravity, 0);
    }

    /**
     * The only overload that sets pressIcon and bgColor; offsetY stays 0 here.
     */
    public FloatBallCfg(Context context, int size, Drawable icon, Drawable pressIcon, int bgColor, Gravity gravity) {
        this(context, size, icon, pressIcon, null, bgColor, gravity, 0);
    }

    /** When true the ball slides half behind its edge a few seconds after it was last touched. */
    public void setHideHalfLater(boolean hideHalfLater) {
        this.hideHalfLater = hideHalfLater;
    }
}
