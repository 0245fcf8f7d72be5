/*
 * Static shortcuts to the SkinManager singleton's themed color and drawable lookups;
 * SkinManager.init must have run before either is called.
 */
package com.norvino.widget.skinlibrary.utils;

import android.graphics.drawable.Drawable;

import com.norvino.widget.skinlibrary.loader.SkinManager;

public class SkinResourcesUtils {
    public static int getColor(int resId) {
        return SkinManager.getInstance().getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return SkinManager.getInstance().getDrawable(resId);
    }
}
