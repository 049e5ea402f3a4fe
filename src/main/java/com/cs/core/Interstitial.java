package com.cs.core;

/**
 * An interstitial ad, the type that AdmobInterstitial takes as its listener.
 */
public interface Interstitial {
}
