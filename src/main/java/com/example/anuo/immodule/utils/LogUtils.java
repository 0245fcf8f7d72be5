/*
 * Writes error-level log lines. String.valueOf turns a null message into the text "null" rather
 * than failing.
 */
package com.example.anuo.immodule.utils;

import android.util.Log;

public class LogUtils {
    /** tag is a String, or an object whose class name becomes the tag. */
    public static void e(Object tag, String msg) {
        Log.e(tag instanceof String ? (String) tag : tag.getClass().getSimpleName(), String.valueOf(msg));
    }
}
