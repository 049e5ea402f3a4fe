package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's interstitial (not served; no ad network is here). A load reports
 * failure (no fill) on the main thread; a test's own call to {@link #setFill(boolean)} makes loads
 * succeed, and then show() reports the ad closed.
 */
public class InterstitialAd {
    private static boolean fill = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private String adUnitId;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    /** Test switch: whether loads are filled. */
    public static void setFill(boolean filled) {
        fill = filled;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    /** Loads an ad; the outcome reaches the listener on the main thread. */
    public void loadAd(AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A missing unit id counts as no fill here; the real SDK throws
                // IllegalStateException in loadAd().
                loaded = fill && adUnitId != null;
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad; it is opened, then closed on the main thread. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdOpened();
                    listener.onAdClosed();
                }
            }
        });
    }
}
