package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener (not served): every event does nothing unless overridden.
 */
public abstract class a_2 {
    /** The ad loaded. */
    public void a() {
    }

    /** The load failed with the given error code. */
    public void a(int errorCode) {
    }

    /** The ad closed. */
    public void b() {
    }

    /** The ad opened. */
    public void c() {
    }

    /** The ad could not be shown. */
    public void d() {
    }
}
