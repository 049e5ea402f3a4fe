package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's entry point (not served): it records that it was started and
 * logs the kits to logcat.
 */
public class Fabric {
    private static boolean initialized = false;

    public static void with(Context context, Object... kits) {
        initialized = true;
        Log.d("Fabric", "with " + kits.length + " kit(s)");
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
