package com.cs.tools;

import com.google.android.cameraview.Crop;

/**
 * A package the app knows: its id, its icon drawable (or null for none) and its picture crop (or
 * null for none).
 */
public class AppPackage {

    private final String packageId;
    /**
     * Boxed so that null can stand for no icon. Callers must check for null before unboxing.
     */
    private final Integer iconRes;
    private final Crop crop;

    public AppPackage(String packageId, Integer iconRes, Crop crop) {
        this.packageId = packageId;
        this.iconRes = iconRes;
        this.crop = crop;
    }

    public String getPackageId() {
        return packageId;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public Crop getCrop() {
        return crop;
    }
}
