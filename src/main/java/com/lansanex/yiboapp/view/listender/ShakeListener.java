/*
 * Turns accelerometer readings into onShake calls. resume registers for readings, each reading's
 * jolt beyond gravity is tested against a threshold and a one-second gap, and pause stops the
 * readings. Registration lasts until pause, so callers pair the two.
 */
package com.lansanex.yiboapp.view.listender;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake of the phone (a sharp jolt of the accelerometer) while resumed.
 */
public class ShakeListener implements SensorEventListener {
    /**
     * Extra acceleration beyond gravity, in m/s², that counts as a shake. The reading's total must
     * exceed about 9.81 + 15 ≈ 24.8.
     */
    private static final float SHAKE_THRESHOLD = 15f;
    /**
     * At most one shake is reported per second, however long the jolting lasts.
     */
    private static final long MIN_INTERVAL_MS = 1000;

    public interface OnShakeListener {
        void onShake();
    }

    private final SensorManager sensorManager;
    private OnShakeListener onShakeListener;
    private long lastShakeTime;

    public ShakeListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    public void resume() {
        // With no sensor service or no accelerometer, nothing is registered and onShake never
        // fires.
        if (sensorManager == null) return;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void pause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // At rest the magnitude is about 9.81, so the jolt is near 0. A reading of (20, 10, 10)
        // has magnitude √600 ≈ 24.5 and a jolt of ≈ 14.7, still under the threshold.
        double jolt = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        if (jolt > SHAKE_THRESHOLD && now - lastShakeTime > MIN_INTERVAL_MS) {
            // Stamped before the callback, so readings in the next 1000 ms are ignored even when
            // no listener is set.
            lastShakeTime = now;
            if (onShakeListener != null) onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
