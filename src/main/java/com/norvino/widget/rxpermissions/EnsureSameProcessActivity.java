/*
 * Reads the permission names from the starting intent, asks the system for them with request code
 * 42, and finishes once the answer arrives, passing no result back. With no names it finishes at
 * once.
 */
package com.norvino.widget.rxpermissions;

import android.app.Activity;
import android.os.Bundle;

/**
 * A window-less activity that asks for the permissions named in its intent (extra "permissions")
 * and closes when they are answered.
 */
public class EnsureSameProcessActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 42;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // There is nothing to ask, so the activity closes without showing a dialog.
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        finish();
    }
}
