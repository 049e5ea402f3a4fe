package com.cs.zoommax;

/**
 * Remote config keys the app reads.
 */
public final class RemoteKeys {
    /** Whether the camera screen loads an interstitial. */
    public static final String INTERSTITIAL_ENABLED = "interstitial_enabled";
    /** The consent text shown once; empty for none. */
    public static final String CONSENT_CONFIG = "consent_config";
}
