package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's banner size (not served).
 */
public class AdSize {
    /** The full-width banner size. */
    public static final AdSize SMART_BANNER = new AdSize();
}
