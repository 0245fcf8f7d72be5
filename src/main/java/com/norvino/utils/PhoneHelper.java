/*
 * Lazy singleton holding the system vibrator. The vibrator is fetched through the application
 * context, so the static instance keeps no activity. doVibrate runs a one-shot vibration at
 * default amplitude only when a vibrator exists.
 */
package com.norvino.utils;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class PhoneHelper {
    private static PhoneHelper instance;
    private final Vibrator vibrator;

    private PhoneHelper(Context context) {
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static synchronized PhoneHelper getInstance(Context context) {
        if (instance == null) instance = new PhoneHelper(context);
        return instance;
    }

    public void doVibrate(long millis) {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
