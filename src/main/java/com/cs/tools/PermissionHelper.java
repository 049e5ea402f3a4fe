package com.cs.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Runtime permissions and the one-time consent notice.
 */
public class PermissionHelper {

    private static final String PREFS = "permission_helper";
    private static final String CONSENT_SHOWN = "consent_shown";

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * Calls onGranted at once when the permission is held; otherwise asks for it with the given
     * request code, and the answer goes to the activity's onRequestPermissionsResult.
     */
    public static void requestPermission(Activity activity, String permission, int requestCode, PermissionCallback callback) {
        // Before API 23, permissions are granted at install time, so the callback runs at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else {
            // onGranted is not called on this path. The answer arrives with requestCode in
            // onRequestPermissionsResult.
            activity.requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /**
     * Shows the consent text once, when it is not empty.
     */
    public static void initConsent(Activity activity, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(CONSENT_SHOWN, false)) {
            return;
        }
        // Marked as shown before the dialog appears. The notice therefore never returns, even if
        // it is dismissed or the activity ends first.
        prefs.edit().putBoolean(CONSENT_SHOWN, true).apply();
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
