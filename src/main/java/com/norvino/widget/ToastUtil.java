/*
 * Shows a message as a toast: short, long, or short at a chosen gravity with x and y offsets in
 * pixels. Each call makes and shows a new Toast, and none is kept for reuse.
 */
package com.norvino.widget;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showToastWithGravity(Context context, String msg, int gravity, int xOffset, int yOffset) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
