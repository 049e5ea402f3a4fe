package com.cs.tools;

import com.cs.core.AdSlot;

/**
 * The ads the app shows: the interstitial slot, the banner and interstitial unit ids, and whether
 * banners are shown.
 */
public class AdConfig {

    private final AdSlot interstitial;
    private final String bannerUnitId;
    private final String interstitialUnitId;
    private final boolean bannerEnabled;

    /**
     * Stores the four values exactly as given, with no null or empty checks, and offers no
     * setters. bannerEnabled is kept apart from the unit ids.
     */
    public AdConfig(AdSlot interstitial, String bannerUnitId, String interstitialUnitId, boolean bannerEnabled) {
        this.interstitial = interstitial;
        this.bannerUnitId = bannerUnitId;
        this.interstitialUnitId = interstitialUnitId;
        this.bannerEnabled = bannerEnabled;
    }

    public AdSlot getInterstitial() {
        return interstitial;
    }

    public String getBannerUnitId() {
        return bannerUnitId;
    }

    public String getInterstitialUnitId() {
        return interstitialUnitId;
    }

    public boolean isBannerEnabled() {
        return bannerEnabled;
    }
}
