/*
 * One callback is pending at a time. requestPermissions stores it only when the system must be
 * asked, and onRequestPermissionsResult hands that callback the single answer and then drops it.
 */
package com.syritec.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions for one activity. The callback hears onGranted at once when every
 * permission is already held; otherwise the system is asked, and the activity forwards the
 * answer to onRequestPermissionsResult.
 */
public class PermissionHelper {

    private static final int REQUEST_CODE = 1001;

    private final Activity activity;
    private PermissionCallback callback;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String[] permissions, PermissionCallback callback) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // A second request made before the answer arrives replaces this callback, so the
                // first caller never hears back.
                this.callback = callback;
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        callback.onGranted();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with another request code belong to other requests, and a missing callback means
        // the answer was already delivered.
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        PermissionCallback pending = callback;
        // Cleared before reporting so that a repeated result cannot fire the callback twice.
        callback = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                pending.onDenied();
                return;
            }
        }
        // An empty result array, as when the request is interrupted, counts as denied.
        if (grantResults.length > 0) {
            pending.onGranted();
        } else {
            pending.onDenied();
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
