/*
 * Drives the old camera API for the preview: surface callbacks supply the holder and size,
 * startPreview opens the camera lazily and stopPreview releases it, and each zoom change goes to
 * the activity as a ratio and a centred crop. The last zoom progress is kept so a surface change
 * restarts at the same zoom; open and preview failures are logged, not thrown.
 */
package com.cs.zoommax;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.cs.log.ExceptionLogger;
import com.google.android.cameraview.CameraView;

import java.io.IOException;
import java.util.List;

/**
 * Camera preview through android.hardware.Camera, for devices below API 21. It reports the preview
 * size, zoom ratio and the centred crop of the zoom back to the activity.
 */
@SuppressWarnings("deprecation")
public class LegacyCamera implements SurfaceHolder.Callback {

    private final MaxZoomActivity activity;
    private Camera camera = null;
    private SurfaceHolder holder = null;
    /**
     * Last requested progress, kept even while the camera is closed.
     */
    private int zoom = 0;

    public LegacyCamera(MaxZoomActivity activity, CameraView cameraView) {
        this.activity = activity;
    }

    /**
     * Opens the back camera and starts its preview at the given zoom progress (0..100).
     */
    public void startPreview(Integer progress) {
        try {
            if (camera == null) {
                camera = Camera.open();
            }
            Camera.Parameters params = camera.getParameters();
            // A camera without zoom reports 0 as its maximum.
            activity.setMaxZoomLevel(params.isZoomSupported() ? params.getMaxZoom() : 0);
            // Before the surface exists the display is attached later in surfaceCreated.
            if (holder != null) {
                camera.setPreviewDisplay(holder);
            }
            camera.startPreview();
            setZoom(progress);
        } catch (Exception e) {
            ExceptionLogger.getInstance().logException(activity, e, false);
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Cleared so the next startPreview opens the camera again.
            camera = null;
        }
    }

    /**
     * Maps progress 0..100 onto the camera's zoom levels and reports the ratio and crop it gives.
     */
    public void setZoom(int progress) {
        zoom = progress;
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        if (!params.isZoomSupported()) {
            return;
        }
        // Integer division, e.g. progress 50 with max zoom 30 gives level 15.
        int level = progress * params.getMaxZoom() / 100;
        params.setZoom(level);
        camera.setParameters(params);

        List<Integer> ratios = params.getZoomRatios();
        // Ratios are in hundredths: 250 means 2.5x.
        float ratio = ratios.get(level) / 100f;
        activity.setZoomRatio(ratio);

        Camera.Size size = params.getPreviewSize();
        // The visible part shrinks by the ratio: a 1280x720 preview at 2.5 gives a 512x288 crop
        // with left 384, right 896, top 216 and bottom 504.
        int cropWidth = (int) (size.width / ratio);
        int cropHeight = (int) (size.height / ratio);
        activity.setCropLeft((size.width - cropWidth) / 2);
        activity.setCropRight((size.width + cropWidth) / 2);
        activity.setCropTop((size.height - cropHeight) / 2);
        activity.setCropBottom((size.height + cropHeight) / 2);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                ExceptionLogger.getInstance().logException(activity, e, false);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.holder = holder;
        activity.setPreviewWidth(width);
        activity.setPreviewHeight(height);
        if (camera != null) {
            // The camera stays open, so startPreview reuses it with the stored zoom.
            camera.stopPreview();
            startPreview(zoom);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
        stopPreview();
    }
}
