package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the crash reporting kit (not served): its messages go to logcat.
 */
public class Crashlytics {
    /**
     * Logcat only; the real kit adds this to the next crash report.
     */
    public static void log(String message) {
        Log.d("Crashlytics", message);
    }
}
