package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the camera library's view (not served; there is no camera device here). Its
 * "camera" renders a frame of its own, a test pattern, shown as the preview and handed out as the
 * taken picture; zoom magnifies the centre of that frame.
 */
public class CameraView extends View {
    public static final int FRAME_WIDTH = 640;
    public static final int FRAME_HEIGHT = 480;
    /** Magnification at zoom 100. */
    private static final float MAX_MAGNIFICATION = 4f;

    /** Camera events; every one does nothing unless overridden. */
    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPreviewReady() {
        }

        /** A picture was taken, as JPEG bytes. */
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }

        public void onSurfaceCreated(SurfaceHolder holder) {
        }

        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        public void onSurfaceDestroyed(SurfaceHolder holder) {
        }
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private Bitmap frame;
    private boolean opened = false;
    private int zoom = 0;
    private int flash = 0;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /** Starts the camera: it reports itself opened, then ready. */
    public void start() {
        opened = true;
        for (Callback callback : callbacks) {
            callback.onCameraOpened(this);
        }
        for (Callback callback : callbacks) {
            callback.onPreviewReady();
        }
        invalidate();
    }

    public void restart() {
        stop();
        start();
    }

    public void stop() {
        if (!opened) {
            return;
        }
        opened = false;
        for (Callback callback : callbacks) {
            callback.onCameraClosed(this);
        }
        invalidate();
    }

    /** Takes a picture of the full frame and hands it to the callbacks as JPEG. */
    public void takePicture() {
        // Does nothing when not started, where the real view throws IllegalStateException.
        if (!opened) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        getFrame().compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] data = out.toByteArray();
        // Called before takePicture() returns, where the real camera hands over the picture later.
        for (Callback callback : callbacks) {
            callback.onPictureTaken(this, data);
        }
    }

    /** Zoom from 0 (none) to 100 (the most). */
    public void setZoom(int zoom) {
        this.zoom = Math.max(0, Math.min(100, zoom));
        invalidate();
    }

    public int getFlash() {
        return flash;
    }

    public void setFlash(int flash) {
        // Only stored for getFlash(); the real view also applies it to the camera.
        this.flash = flash;
    }

    /** The part of the frame that the current zoom shows, centred; null at zoom 0. */
    public Crop getCroped() {
        if (zoom == 0) {
            return null;
        }
        float half = 0.5f / (1f + (MAX_MAGNIFICATION - 1f) * zoom / 100f);
        return new Crop(0.5f - half, 0.5f + half, 0.5f - half, 0.5f + half);
    }

    /** Focuses at a point of the view: it succeeds inside the view and fails outside it. */
    public void focusAt(float x, float y, FocusCallback listener) {
        if (opened && x >= 0 && y >= 0 && x < getWidth() && y < getHeight()) {
            listener.onFocusSucceeded();
        } else {
            listener.onFocusFailed();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!opened) {
            canvas.drawColor(Color.BLACK);
            return;
        }
        Crop crop = getCroped();
        Rect source = crop == null ? null : new Rect((int) (crop.left * FRAME_WIDTH),
                (int) (crop.top * FRAME_HEIGHT), (int) (crop.right * FRAME_WIDTH), (int) (crop.bottom * FRAME_HEIGHT));
        canvas.drawBitmap(getFrame(), source, new Rect(0, 0, getWidth(), getHeight()), null);
    }

    /** The camera's frame: a checkerboard with a target in the centre. */
    private Bitmap getFrame() {
        if (frame == null) {
            frame = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            Paint paint = new Paint();
            int cell = 40;
            for (int y = 0; y < FRAME_HEIGHT; y += cell) {
                for (int x = 0; x < FRAME_WIDTH; x += cell) {
                    paint.setColor(((x + y) / cell) % 2 == 0 ? Color.rgb(120, 144, 156) : Color.rgb(236, 239, 241));
                    canvas.drawRect(x, y, x + cell, y + cell, paint);
                }
            }
            paint.setColor(Color.rgb(211, 47, 47));
            canvas.drawCircle(FRAME_WIDTH / 2f, FRAME_HEIGHT / 2f, 60, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(FRAME_WIDTH / 2f, FRAME_HEIGHT / 2f, 30, paint);
        }
        return frame;
    }
}
