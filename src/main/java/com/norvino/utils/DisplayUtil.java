/*
 * Converts between dp and pixels using the context's screen density, and reads the screen's pixel
 * width and height from its display metrics.
 */
package com.norvino.utils;

import android.content.Context;

public class DisplayUtil {
    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, so 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDensityWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDensityHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
