package com.google.android.cameraview;

/**
 * Stand-in for the camera library's crop (not served): left, right, top and bottom as fractions of
 * the picture's width and height.
 */
public class Crop {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public Crop(float left, float right, float top, float bottom) {
        a = left;
        b = right;
        c = top;
        d = bottom;
    }
}
