/*
 * Runs a full-screen zoom camera in which a CameraView shows the preview and, below Lollipop, a
 * LegacyCamera is driven from the same surface callbacks and lifecycle methods, each use gated by
 * the same SDK check. The seekbar progress, from 0 to 100, is the zoom value. Volume keys,
 * zoomIn/zoomOut and setZoom all move the seekbar, and onProgressChanged forwards the new value to
 * the active camera; onPreviewReady and onResume send it again. A captured JPEG is written, and
 * cropped if a crop is set, on a background HandlerThread that is created on first use, and is
 * then announced to the media scanner. Back presses and the interstitial callbacks lead to
 * MenuActivity.
 */
package com.cs.zoommax;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.cs.d.InterstitialManager;
import com.cs.core.AdCallback;
import com.cs.csgallery.GridActivity;
import com.cs.log.ExceptionLogger;
import com.cs.tools.AppConfig;
import com.cs.tools.AppRater;
import com.cs.tools.BitmapUtils;
import com.cs.tools.MenuActivity;
import com.cs.tools.PermissionHelper;
import com.google.android.cameraview.CameraView;
import com.google.android.cameraview.FocusCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Callers outside the activity drive it through the overridden control methods: zoom, brightness,
 * flash, focus, gallery and storage permission. The permission flow ends in onGranted, which takes
 * the picture. mCameraView.focusAt reports back through onFocusSucceeded or onFocusFailed.
 */
public class MaxZoomActivity extends Activity implements SeekBar.OnSeekBarChangeListener, AdCallback, PermissionHelper.PermissionCallback, LegacyPreviewController, FocusCallback {
    private CameraView mCameraView;
    private LegacyCamera mLegacyCamera;
    private Handler mBackgroundHandler;
    private SeekBar tfcZoomSeekbar;
    /**
     * Set true by onBackPressed and cleared again when the menu is opened directly, or in
     * onAdFailed when no interstitial is ready.
     */
    private boolean exitSelected = false;

    private float zoomRatio;
    private int maxZoomLevel;

    private Handler mUiHandler = new Handler();
    private ImageView ivFocus;
    private MaxDrawView surface_view;
    private RelativeLayout root;
    /**
     * Column and row counts passed to MaxDrawView.setupZones each time the preview becomes ready.
     */
    private int horizontalGridSize = 7;
    private int verticalGridSize = 7;


    /**
     * Hides the focus image again; focusAt posts this with a one-second delay after each tap.
     */
    private Runnable mTask = new Runnable() {

        @Override
        public void run() {
            ivFocus.setVisibility(View.GONE);
        }
    };

    /**
     * Surface lifecycle events are forwarded to LegacyCamera only below Lollipop, the only
     * versions on which onCreate creates that object.
     */
    private CameraView.Callback mCallback
            = new CameraView.Callback() {


        @Override
        public void onPreviewReady() {
            super.onPreviewReady();
            // Zones are set up again on every preview-ready event, and the zoom is re-sent from
            // the seekbar so the new preview matches the slider; progress 40 is sent again as 40.
            surface_view.setupZones(horizontalGridSize, verticalGridSize, MaxZoomActivity.this);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mLegacyCamera.setZoom(tfcZoomSeekbar.getProgress());
            } else {
                mCameraView.setZoom(tfcZoomSeekbar.getProgress());

            }
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            super.onCameraClosed(cameraView);

        }

        @Override
        public void onCameraOpened(CameraView cameraView) {
            super.onCameraOpened(cameraView);

        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mLegacyCamera.surfaceDestroyed(holder);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mLegacyCamera.surfaceChanged(holder, format, width, height);
            }

        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mLegacyCamera.surfaceCreated(holder);
            }
        }

        // Only the target path is built on the calling thread; writing, decoding, cropping and the
        // media scan all run in the runnable posted to the background handler.
        @Override
        public void onPictureTaken(final CameraView cameraView, final byte[] data) {

            try {
                File outputPath = new File(getSavePath());
                // mkdirs creates any missing parent folders and returns false without throwing
                // when the folder already exists.
                outputPath.mkdirs();
                String outputfile = BitmapUtils.createTimestampFileName();
                final String filePath = outputPath + File.separator + outputfile;

                // The string resource is read here, before the post, so the runnable only uses
                // captured final values.
                final String msg = getString(R.string.file_saved);
                // Write the picture and crop it on the background thread
                getBackgroundHandler().post(new Runnable() {
                    @Override public void run() {

                        OutputStream output = null;
                        try {
                            File imageFile = new File(filePath);
                            output = new FileOutputStream(imageFile);

                            // The camera's JPEG bytes are saved unchanged first, then read back as
                            // a Bitmap so a crop can be cut in pixels.
                            output.write(data);
                            output.close();
                            Bitmap b = BitmapFactory.decodeFile(filePath);

                            // Crop bounds are fractions of the image size. The view's own crop
                            // takes priority, then ZoomConfig's first package crop; with neither,
                            // the file stays as written. For a 4000x3000 image with left 0.25 and
                            // right 0.75, x runs from 1000 to 3000, giving a width of 2000.
                            if (cameraView.getCroped() != null) {
                                int left = (int) (cameraView.getCroped().left * b.getWidth());
                                int right = (int) (cameraView.getCroped().right * b.getWidth());
                                int top = (int) (cameraView.getCroped().top * b.getHeight());
                                int bottom = (int) (cameraView.getCroped().bottom * b.getHeight());

                                Bitmap croped = Bitmap.createBitmap(b, left, top, right - left, bottom - top);

                                // The cropped image is written over the same path, and imageFile
                                // becomes the File returned by saveJpeg, which the media scan
                                // below uses.
                                imageFile = BitmapUtils.saveJpeg(croped, filePath);

                            } else if (ZoomConfig.firstPackage.getCrop() != null) {
                                int left = (int) (ZoomConfig.firstPackage.getCrop().left * b.getWidth());
                                int right = (int) (ZoomConfig.firstPackage.getCrop().right * b.getWidth());
                                int top = (int) (ZoomConfig.firstPackage.getCrop().top * b.getHeight());
                                int bottom = (int) (ZoomConfig.firstPackage.getCrop().bottom * b.getHeight());

                                Bitmap croped = Bitmap.createBitmap(b, left, top, right - left, bottom - top);

                                imageFile = BitmapUtils.saveJpeg(croped, filePath);

                            }

                            Toast.makeText(MaxZoomActivity.this,
                                    msg + ": " + filePath, Toast.LENGTH_SHORT).show();

                            // The scan broadcast lets gallery apps that read the MediaStore find
                            // the new photo.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(imageFile);
                            intent.setData(uri);
                            sendBroadcast(intent);
                        } catch (IOException e) {
                            ExceptionLogger.getInstance().logException(MaxZoomActivity.this, e, true);
                        } finally {
                            // Closes the stream if write threw before the close above; a repeated
                            // close after success is caught and ignored.
                            if (output != null) {
                                try {
                                    output.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // Only covers building the path and posting; failures inside the runnable are
                // handled by its own catch.
                ExceptionLogger.getInstance().logException(MaxZoomActivity.this, e, true);
                final String error_msg = e.getMessage();
                ExceptionLogger.getInstance().logError("onPictureTaken", MaxZoomActivity.class.getName(), "oncreate", error_msg);

            }
        }

    };

    /**
     * Moves the seekbar by diff and clamps the result to 0..100; from 95, a step of +10 gives 105,
     * which is stored as 100. A changed progress fires onProgressChanged, which sends the zoom to
     * the camera.
     */
    private void adjustZoom(Integer diff) {
        int newProgress = tfcZoomSeekbar.getProgress() + diff;

        if (newProgress > 100) {
            newProgress = 100;
        } else if (newProgress < 0) {
            newProgress = 0;
        }
        tfcZoomSeekbar.setProgress(newProgress);
    }

    /**
     * Brightness the activity keeps for its window. It starts at 0.5 instead of being read from
     * the window, and each adjustBrightness call shifts it.
     */
    float screenBrightness = 0.5f;

    private void adjustBrightness(Integer diff) {

        WindowManager.LayoutParams layoutpars = getWindow().getAttributes();
        // diff counts hundredths: +10 from 0.5 gives 0.6. Five steps of -10 from 0.5 reach 0, and
        // the clamp keeps further steps at 0.
        screenBrightness = (float) (screenBrightness + diff * 0.01);
        if (screenBrightness < 0)
            screenBrightness = 0;
        else if (screenBrightness > 1.0)
            screenBrightness = 1;

        layoutpars.screenBrightness = screenBrightness;
        Log.d("screenBrightness", String.valueOf(layoutpars.screenBrightness));
        Log.d("normBright", String.valueOf(screenBrightness));
        // The changed brightness takes effect only once the attributes are set back on the window.
        getWindow().setAttributes(layoutpars);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maxzoom_layout);

        mCameraView = (CameraView) findViewById(R.id.camera);
        root = (RelativeLayout) findViewById(R.id.root);
        if (mCameraView != null) {
            mCameraView.addCallback(mCallback);
        }
        // The legacy camera exists only below Lollipop. Every use of it is guarded by the same
        // version check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mLegacyCamera = new LegacyCamera(this, mCameraView);
        }

        // Read once here; it decides whether an interstitial is loaded at the end of onCreate.
        boolean interstitialEnabled = FirebaseRemoteConfig.getInstance().getBoolean(RemoteKeys.INTERSTITIAL_ENABLED);

        tfcZoomSeekbar = (SeekBar) findViewById(R.id.tfcZoom_seekbar);
        // Progress is set before the listener is attached, so this initial 0 is not forwarded
        // through onProgressChanged.
        tfcZoomSeekbar.setProgress(0);
        tfcZoomSeekbar.setOnSeekBarChangeListener(this);
        surface_view = (MaxDrawView) findViewById(R.id.surface_view);
        ivFocus = (ImageView) findViewById(R.id.imgFocus);
        ivFocus.setImageResource(R.drawable.focus);
        // Hidden until the first tap calls focusAt.
        ivFocus.setVisibility(View.INVISIBLE);
        // Consent setup gets its configuration string from remote config.
        PermissionHelper.initConsent(this, FirebaseRemoteConfig.getInstance().getString(RemoteKeys.CONSENT_CONFIG));

        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("MaxZoomActivity")
                .putContentType("Activity")
                .putContentId("MaxZoomActivity"));
        AppRater.showRateIfDue(this);
        if (interstitialEnabled) {
            // The activity is passed as the AdCallback, so the ad results arrive in onAdLoaded,
            // onAdFailed and onAdClosed.
            InterstitialManager.getInstance().load(this, getString(R.string.inter_admob), this);

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Started on every resume. Below Lollipop the legacy preview is started too, with the
            // seekbar's current progress as its zoom.
            mCameraView.start();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mLegacyCamera.startPreview(tfcZoomSeekbar.getProgress());
            }
            InterstitialManager.getInstance().resumeBanner();
        } catch (Exception e) {
            ExceptionLogger.getInstance().logException(this, e, true);

        }
    }


    @Override
    protected void onPause() {
        try {
            // Both cameras are stopped before super.onPause. Failures are logged, and
            // super.onPause still runs.
            mCameraView.stop();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mLegacyCamera.stopPreview();
            }
            InterstitialManager.getInstance().pauseBanner();
        } catch (Exception e) {
            ExceptionLogger.getInstance().logException(this, e, true);
        }
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Saves already posted still run before the background looper quits.
        if (mBackgroundHandler != null) {
            mBackgroundHandler.getLooper().quitSafely();
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            // The CameraView call on restart is made only below Lollipop, alongside the legacy
            // camera.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mCameraView.restart();
            }
        } catch (Exception e) {
            ExceptionLogger.getInstance().logException(this, e, true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // Below Lollipop, zoom goes to the LegacyCamera. On newer versions it goes
            // to the CameraView.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mLegacyCamera.setZoom(progress);
            } else {
                mCameraView.setZoom(progress);
            }
        } catch (Exception e) {
            ExceptionLogger.getInstance().logException(this, e, false);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The thread is created lazily on the first capture and reused after that, so later saves
     * share the same looper; onDestroy quits it.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (tfcZoomSeekbar != null) {
                try {
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                        adjustZoom(-10);
                        return true;
                    }
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                        adjustZoom(10);
                        return true;
                    }
                } catch (Exception ignored) {
                }
            }

        } catch (Exception e) {
            ExceptionLogger.getInstance().logException(this, e, false);
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailed() {
        try {
            // When back was pressed and no interstitial is ready, the exit flag is cleared.
            if (exitSelected && !InterstitialManager.getInstance().isReady()) {


                exitSelected = false;

            }
        } catch (Exception ex) {
            ExceptionLogger.getInstance().logException(this, ex, true);
        }
    }

    /**
     * External storage root, then DCIM, then the package name. The same path is used for saving
     * and is handed to GridActivity, so the gallery opens on that folder.
     */
    private String getSavePath() {
        return Environment.getExternalStorageDirectory() + File.separator +
                Environment.DIRECTORY_DCIM + File.separator + getApplicationContext().getPackageName();
    }

    /**
     * Reached through the PermissionHelper callback registered in requestStoragePermission. The
     * picture taken here arrives in onPictureTaken, which writes to the external save path.
     */
    @Override
    public void onGranted() {
        try {
            mCameraView.takePicture();
        } catch (Exception e) {
            ExceptionLogger.getInstance().logException(this, e, false);
        }
    }


    /**
     * Closing the interstitial always opens MenuActivity, whatever exitSelected holds.
     */
    @Override
    public void onAdClosed() {
        try {
            Intent returnIntent = new Intent(this, MenuActivity.class);
            setResult(1234, returnIntent);
            startActivity(returnIntent);
        } catch (Exception ex) {
            ExceptionLogger.getInstance().logException(this, ex, true);
        }
    }

    public void setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
    }

    public void setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;

    }

    public void setCropLeft(int crop) {
        this.cropLeft = crop;
    }

    public void setCropRight(int crop) {
        this.cropRight = crop;

    }

    public void setCropTop(int crop) {
        this.cropTop = crop;
    }

    public void setCropBottom(int crop) {
        this.cropBottom = crop;
    }

    public void setZoomRatio(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    public void setMaxZoomLevel(int maxZoomLevel) {
        this.maxZoomLevel = maxZoomLevel;
    }

    @Override
    public void focusAt(float x, float y) {
        try {

            ivFocus.setVisibility(View.VISIBLE);
            ivFocus.invalidate();
            ivFocus.setX(x - ivFocus.getWidth() / 2);
            ivFocus.setY(y - ivFocus.getHeight() / 2);
            ivFocus.setImageResource(R.drawable.focus);
            new Handler().postDelayed(mTask, 1000);
            mCameraView.focusAt(x, y, this);

        } catch (Exception ex) {
            ExceptionLogger.getInstance().logException(this, ex, false);
        }
    }

    private int previewWidth;
    private int previewHeight;
    private int cropLeft;
    private int cropTop;
    private int cropRight;
    private int cropBottom;

    @Override
    public void requestStoragePermission() {
        try {
            // The activity is also the permission callback, so a grant leads to onGranted.
            PermissionHelper.requestPermission(MaxZoomActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 11344, MaxZoomActivity.this);
        } catch (Exception ex) {
            ExceptionLogger.getInstance().logException(this, ex, false);
        }
    }

    @Override
    public void openGallery() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Intent gallery = new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(gallery, 1234);
            } else {
                Intent gridActivity = new Intent(this, GridActivity.class);
                gridActivity.putExtra("com.cs.csgallery.PATH", getSavePath());
                gridActivity.putExtra("com.cs.csgallery.BANNER", AppConfig.getInstance().getAdConfig().getBannerUnitId());
                startActivity(gridActivity);
            }
        } catch (Exception ex) {
            ExceptionLogger.getInstance().logException(this, ex, false);
        }
    }

    @Override
    public void setZoom(Integer zoom) {
        try {
            if (tfcZoomSeekbar != null) {

                if (zoom < 0)
                    zoom = 0;
                else if (zoom > 100)
                    zoom = 100;
                tfcZoomSeekbar.setProgress(zoom);
            }
        } catch (Exception ex) {
            ExceptionLogger.getInstance().logException(this, ex, false);
        }
    }

    @Override
    public void toggleFlash() {
        try {
            // Toggles between flash mode 2 and flash mode 0
            mCameraView.setFlash(mCameraView.getFlash() == 2 ? 0 : 2);
        } catch (Exception ex) {
            ExceptionLogger.getInstance().logException(this, ex, false);
        }
    }

    @Override
    public void zoomIn() {
        try {
            adjustZoom(10);
        } catch (Exception ex) {
            ExceptionLogger.getInstance().logException(this, ex, false);
        }
    }

    @Override
    public void zoomOut() {
        try {
            adjustZoom(-10);
        } catch (Exception ex) {
            ExceptionLogger.getInstance().logException(this, ex, false);
        }
    }

    @Override
    public void increaseBrightness() {
        try {
            adjustBrightness(10);
        } catch (Exception ex) {
            ExceptionLogger.getInstance().logException(this, ex, false);
        }
    }

    @Override
    public void decreaseBrightness() {
        try {
            Log.d("TAG", "lightOut");
            adjustBrightness(-10);
        } catch (Exception ex) {
            ExceptionLogger.getInstance().logException(this, ex, false);
        }
    }

    @Override
    public void onFocusSucceeded() {
        ivFocus.setImageResource(R.drawable.focus_succes);
        ivFocus.postInvalidate();
    }

    @Override
    public void onFocusFailed() {
        ivFocus.setImageResource(R.drawable.focus_failed);
        ivFocus.postInvalidate();

    }

    @Override
    public void onBackPressed() {
        try {
            exitSelected = true;
            if (!InterstitialManager.getInstance().isReady()) {
                Intent returnIntent = new Intent(this, MenuActivity.class);
                setResult(1234, returnIntent);
                startActivity(returnIntent);

                exitSelected = false;
            }
        } catch (Exception ex) {
            ExceptionLogger.getInstance().logException(this, ex, true);
        }
    }

}
