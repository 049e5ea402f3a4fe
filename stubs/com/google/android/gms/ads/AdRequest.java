package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's request (not served): what a banner or interstitial load is given.
 */
public class AdRequest {
}
