package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's banner size (not served).
 */
public class AdSize {
    /** The standard banner size. */
    public static final AdSize g = new AdSize();
}
