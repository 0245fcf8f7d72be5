/*
 * Checks and requests the system overlay permission. applyPermission only opens settings, and the
 * result does not come back here, so checkPermission has to be called again afterwards.
 */
package com.lansanex.yiboapp.widget.floatpermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The "draw over other apps" permission that a float ball outside the app's own windows needs.
 */
public class FloatPermissionManager {

    public boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Opens the system page where the user grants the permission to this app. */
    public void applyPermission(Activity activity) {
        // The package URI opens this app's own entry rather than the full app list.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
