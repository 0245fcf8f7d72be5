/*
 * Hides the soft keyboard through InputMethodManager, either for a given view's window or, from a
 * touch event, only when the focused view is an EditText and the touch falls outside it.
 */
package com.norvino.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class WindowUtil {
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard when a touch lands outside the focused edit field. */
    public static void hideKeyboard(MotionEvent ev, View focused, Activity activity) {
        if (!(focused instanceof EditText)) return;
        int[] location = new int[2];
        focused.getLocationInWindow(location);
        float x = ev.getX(), y = ev.getY();
        // The comparisons are strict: with the field at left 100 and width 200, x = 100 or x = 300
        // counts as outside and hides the keyboard.
        boolean inside = x > location[0] && x < location[0] + focused.getWidth()
                && y > location[1] && y < location[1] + focused.getHeight();
        if (!inside) hideSoftInput(activity, focused);
    }
}
