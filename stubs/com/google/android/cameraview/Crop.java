package com.google.android.cameraview;

/**
 * Stand-in for the camera library's crop (not served): left, right, top and bottom as fractions of
 * the picture's width and height.
 */
public class Crop {
    public final float left;
    public final float right;
    public final float top;
    public final float bottom;

    public Crop(float left, float right, float top, float bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }
}
