package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's request (not served): what a banner or interstitial load is given.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
}
