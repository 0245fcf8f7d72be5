/*
 * Static one-line wrappers that hand permission checks and requests, notification-channel
 * construction and compound-drawable tinting straight to the Android framework method on the given
 * activity or view. No method adds logic of its own, so results and exceptions are exactly those
 * of the framework call. The runtime-permission methods exist on the platform only from API 23,
 * and NotificationChannel only from API 26, so callers must reach these wrappers only on such
 * devices.
 */
package com.lansanex.yiboapp.view;

import android.app.NotificationChannel;
import android.content.res.ColorStateList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.anuo.immodule.activity.ChatLoginActivity;
import com.norvino.view.SkinLeftTextView;
import com.norvino.widget.rxpermissions.EnsureSameProcessActivity;
import com.lansanex.yiboapp.base.BaseActivity;
import com.lansanex.yiboapp.ui.StartupActivity;

/**
 * Holds no state; every member is static and takes the target object as its first argument, with
 * overloads chosen by the activity type passed in.
 */
public final class ApiCompatHelper {

    /**
     * The outcome comes back through the activity's own onRequestPermissionsResult with the same
     * requestCode, not through a return value.
     */
    public static void requestPermissions(final @NonNull EnsureSameProcessActivity activity,
                                          final @NonNull String[] permissions,
                                          final int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(final @NonNull StartupActivity activity,
                                                               final @NonNull String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRequestPermissionRationale(final @NonNull BaseActivity activity,
                                                               final @NonNull String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED exactly as the
     * activity reports it.
     */
    public static int checkSelfPermission(final @NonNull ChatLoginActivity activity,
                                          final @NonNull String permission) {
        return activity.checkSelfPermission(permission);
    }

    public static boolean shouldShowRequestPermissionRationale(final @NonNull ChatLoginActivity activity,
                                                               final @NonNull String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(final @NonNull ChatLoginActivity activity,
                                          final @NonNull String[] permissions,
                                          final int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * Only builds the channel object; it takes effect once it is passed to
     * NotificationManager.createNotificationChannel.
     */
    public static NotificationChannel createNotificationChannel(final @NonNull String id,
                                                                final @NonNull CharSequence name,
                                                                final int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * A null list removes any tint from the text view's compound drawables.
     */
    public static void setCompoundDrawableTintList(final @NonNull SkinLeftTextView textView,
                                                   final @Nullable ColorStateList colorStateList) {
        textView.setCompoundDrawableTintList(colorStateList);
    }
}
