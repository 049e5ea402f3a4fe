package com.app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the requests that the banners and interstitials load.
 */
public class AdRequests {

    /**
     * Builds a new plain AdRequest on every call, so callers never share one.
     */
    public static AdRequest newRequest(Context context) {
        return new AdRequest();
    }
}
