package com.google.android.cameraview;

/**
 * Stand-in for the camera library's focus listener (not served).
 */
public interface i {
    /** Focus succeeded. */
    void k();

    /** Focus failed. */
    void l();
}
