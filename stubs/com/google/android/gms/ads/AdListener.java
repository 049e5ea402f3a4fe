package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener (not served): every event does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    /** The user left the app through the ad. */
    public void onAdLeftApplication() {
    }
}
