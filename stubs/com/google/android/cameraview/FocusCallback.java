package com.google.android.cameraview;

/**
 * Stand-in for the camera library's focus listener (not served).
 */
public interface FocusCallback {
    void onFocusSucceeded();

    void onFocusFailed();
}
