package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ads SDK's initializer (not served): it only logs the publisher id.
 */
public class MobileAds {
    public static void initialize(Context context, String publisherId) {
        Log.d("MobileAds", "initialize " + publisherId);
    }
}
