package com.cs.zoommax;

/**
 * The actions the camera screen offers through MaxDrawView's zones.
 */
public interface LegacyPreviewController {
    void focusAt(float x, float y);

    void requestStoragePermission();

    void openGallery();

    /**
     * Takes zoom progress from 0 to 100. MaxDrawView's max button passes 100.
     */
    void setZoom(Integer zoom);

    void toggleFlash();

    void zoomIn();

    void zoomOut();

    void increaseBrightness();

    void decreaseBrightness();
}
