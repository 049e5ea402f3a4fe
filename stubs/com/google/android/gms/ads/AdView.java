package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ads SDK's banner view (not served; no ad network is here): a load gets no fill,
 * so the view stays empty.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /** Nothing is loaded here, so the unit id is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Nothing is filled here, so the size is not kept. */
    public void setAdSize(AdSize adSize) {
    }

    /** Loads a banner: nothing is filled, so nothing is shown. */
    public void loadAd(AdRequest request) {
    }

    /** Pauses the banner's loading and refresh: nothing loads here. */
    public void pause() {
    }

    /** Resumes what pause() stopped: nothing loads here. */
    public void resume() {
    }

    /** Releases the banner: it holds nothing here. */
    public void destroy() {
    }
}
