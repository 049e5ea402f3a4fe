/*
 * Robolectric tests with native graphics drive the magnifier screen: the zoom bar, volume keys,
 * touch zones drawn over the preview, brightness, flash, tap-to-focus, photo capture, the gallery,
 * back handling, a rate prompt and a remote-config consent dialog. start() builds and lays out a
 * fresh activity, keeps its controller for later lifecycle calls, and renders the zone view into a
 * bitmap so pixels can be compared. Taps go to cell centres of a 7 by 7 grid laid over the zone
 * view. Ad fill, the shared interstitial manager and two remote config keys are static, so they
 * are cleared after every test.
 */
package com.cs.zoommax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cs.csgallery.GridActivity;
import com.cs.d.InterstitialManager;
import com.cs.tools.MenuActivity;
import com.cs.tools.PermissionHelper;
import com.google.android.cameraview.CameraView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaxZoomActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MaxZoomActivity> controller;
    private MaxZoomActivity activity;
    private MaxDrawView zones;
    private Bitmap drawn;

    @After
    public void reset() {
        InterstitialAd.setFill(false);
        // Shows any ad a test left loaded, so that the shared manager starts the next test empty.
        InterstitialManager.getInstance().isReady();
        // Clearing both keys stops the consent text and the interstitial switch from carrying over
        // into the next test.
        FirebaseRemoteConfig.getInstance().set(RemoteKeys.INTERSTITIAL_ENABLED, null);
        FirebaseRemoteConfig.getInstance().set(RemoteKeys.CONSENT_CONFIG, null);
    }

    private void start() {
        // Each call makes a new activity, and state the app keeps between launches carries over,
        // which the rate test relies on by calling start three times.
        controller = Robolectric.buildActivity(MaxZoomActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        zones = activity.findViewById(R.id.surface_view);
        // The bitmap takes the size of the laid-out view, so this must run after setup and the
        // looper drain, because createBitmap throws on a zero width or height.
        drawn = Bitmap.createBitmap(zones.getWidth(), zones.getHeight(), Bitmap.Config.ARGB_8888);
        zones.draw(new Canvas(drawn));
    }

    private float centerX(int column) {
        // Centre of a column in the 7-column grid: on a 700-pixel-wide view, column 3 gives 3.5 ×
        // 700 / 7 = 350.
        return (column + 0.5f) * zones.getWidth() / 7;
    }

    private float centerY(int row) {
        return (row + 0.5f) * zones.getHeight() / 7;
    }

    private void tapAt(float x, float y) {
        // Only an ACTION_UP is sent, so the view has to act on the lift alone, with no prior
        // ACTION_DOWN.
        zones.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the zone at a portrait cell: row 6 holds zoom out, in, max, photo, gallery, light -, light +. */
    private void tap(int column, int row) {
        tapAt(centerX(column), centerY(row));
    }

    private SeekBar zoomBar() {
        return activity.findViewById(R.id.tfcZoom_seekbar);
    }

    private CameraView camera() {
        return activity.findViewById(R.id.camera);
    }

    private float brightness() {
        // This is the window's brightness attribute, the value the two brightness zones change.
        return activity.getWindow().getAttributes().screenBrightness;
    }

    private int focusImage() {
        ImageView focus = activity.findViewById(R.id.imgFocus);
        // Reads which drawable resource the focus image was created from, so the success and
        // failure icons can be told apart.
        return shadowOf(focus.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startLaysOutOneDrawnZonePerAction() {
        start();
        assertEquals(0, zoomBar().getProgress());
        assertNull(camera().getCroped());
        int[] ids = {R.drawable.zoom_out, R.drawable.zoom_in, R.drawable.zoom_max, R.drawable.capture,
                R.drawable.gallery, R.drawable.bright_down, R.drawable.bright_up};
        for (int column = 0; column < ids.length; column++) {
            // Each action's zone must contain the centre of its cell in row 6, and the pixel 0.4
            // of a cell side above that centre must match the icon art's pixel 4 rows from its top
            // at mid-width, which shows the icon is drawn inside its zone.
            assertTrue(zones.getSprite(ids[column]).contains(centerX(column), centerY(6)));
            Bitmap art = BitmapFactory.decodeResource(app.getResources(), ids[column]);
            float side = Math.min(zones.getWidth(), zones.getHeight()) / 7f;
            assertEquals(art.getPixel(art.getWidth() / 2, 4),
                    drawn.getPixel((int) centerX(column), (int) (centerY(6) - side * 0.4f)));
        }
        // The flash zone sits apart from the others, in column 6 of row 1.
        assertTrue(zones.getSprite(R.drawable.flash).contains(centerX(6), centerY(1)));
    }

    @Test
    public void zoomFollowsTheBarKeysAndButtonsWithinZeroToHundred() {
        start();
        zoomBar().setProgress(50);
        // The test expects that at progress 50 the crop's left edge lies at 0.3 of the frame.
        assertEquals(0.3f, camera().getCroped().left, 0.001f);

        // Each volume-up adds 10, so 50 becomes 60; five more would reach 110, but progress stops
        // at 100.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        assertEquals(60, zoomBar().getProgress());
        for (int i = 0; i < 5; i++) {
            activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        }
        assertEquals(100, zoomBar().getProgress());
        // At 100, a tap on zoom in leaves progress at 100, and a tap on zoom out takes 10 off,
        // giving 90.
        tap(1, 6);
        assertEquals(100, zoomBar().getProgress());
        tap(0, 6);
        assertEquals(90, zoomBar().getProgress());
        // Ten steps down from 90 would reach -10, so progress stops at 0 and no crop is set.
        for (int i = 0; i < 10; i++) {
            activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
        }
        assertEquals(0, zoomBar().getProgress());
        assertNull(camera().getCroped());
        // The max zone jumps straight to 100, and setZoom turns a negative value into 0.
        tap(2, 6);
        assertEquals(100, zoomBar().getProgress());
        activity.setZoom(-5);
        assertEquals(0, zoomBar().getProgress());
    }

    @Test
    public void brightnessStepsByATenthWithinZeroToOne() {
        start();
        // One step up gives 0.6, so brightness starts at 0.5; five more steps would reach 1.1 but
        // stop at 1, and eleven steps down stop at 0.
        tap(6, 6);
        assertEquals(0.6f, brightness(), 0.001f);
        for (int i = 0; i < 5; i++) {
            tap(6, 6);
        }
        assertEquals(1f, brightness(), 0.001f);
        for (int i = 0; i < 11; i++) {
            tap(5, 6);
        }
        assertEquals(0f, brightness(), 0.001f);
    }

    @Test
    public void flashTogglesBetweenOffAndTorch() {
        start();
        tap(6, 1);
        // The first tap sets flash mode 2 and the second returns it to 0.
        assertEquals(2, camera().getFlash());
        tap(6, 1);
        assertEquals(0, camera().getFlash());
    }

    @Test
    public void aTapOutsideTheButtonsFocusesThereAndHidesAfterASecond() {
        start();
        ImageView focus = activity.findViewById(R.id.imgFocus);
        // The focus image must be centred on the tap's x, show the success drawable, and be hidden
        // again after one second of looper time.
        tapAt(160, 200);
        assertEquals(View.VISIBLE, focus.getVisibility());
        assertEquals(160 - focus.getWidth() / 2, focus.getX(), 0.5f);
        assertEquals(R.drawable.focus_succes, focusImage());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, focus.getVisibility());

        // Once the activity is paused, the same tap shows the failure drawable instead.
        controller.pause();
        tapAt(160, 200);
        assertEquals(R.drawable.focus_failed, focusImage());
    }

    private File capture() throws InterruptedException {
        // Resets toasts, taps the photo zone and waits up to 100 × 50 ms = 5 seconds for a toast,
        // because the save can finish after the tap returns; the saved path is then read from the
        // toast text.
        ShadowToast.reset();
        tap(3, 6);
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
        }
        String text = ShadowToast.getTextOfLatestToast();
        assertTrue(text, text.startsWith("File saved: "));
        return new File(text.substring("File saved: ".length()));
    }

    @Test
    public void captureAsksForStorageThenSavesTheCroppedJpeg() throws Exception {
        start();
        tap(3, 6);
        // Without the storage grant, a photo tap only requests the permission, using this code.
        assertEquals(11344, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File full = capture();
        // The file name is IMG_ followed by date, time and millisecond digits, and the folder is
        // named after the package under DCIM.
        assertTrue(full.getName().matches("IMG_\\d{8}_\\d{6}_\\d{3}\\.jpg"));
        assertTrue(full.getParent().endsWith("DCIM/com.cs.zoommax"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(full.getPath(), size);
        // Without zoom the saved JPEG has the full frame size; after the max-zoom tap each side is
        // a quarter of it.
        assertEquals(CameraView.FRAME_WIDTH, size.outWidth);
        assertEquals(CameraView.FRAME_HEIGHT, size.outHeight);

        tap(2, 6);
        File zoomed = capture();
        BitmapFactory.decodeFile(zoomed.getPath(), size);
        assertEquals(CameraView.FRAME_WIDTH / 4, size.outWidth);
        assertEquals(CameraView.FRAME_HEIGHT / 4, size.outHeight);
        // The last broadcast must ask the media scanner to scan the zoomed file.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(zoomed.getPath(), scan.getData().getPath());
    }

    @Test
    public void galleryOpensTheGridOfTheSavePath() {
        start();
        // The gallery tap opens the grid, passing the save folder and the banner id as extras.
        tap(4, 6);
        Intent grid = shadowOf(activity).getNextStartedActivity();
        assertEquals(GridActivity.class.getName(), grid.getComponent().getClassName());
        assertTrue(grid.getStringExtra("com.cs.csgallery.PATH").endsWith("DCIM/com.cs.zoommax"));
        assertEquals(app.getString(R.string.banner_admob), grid.getStringExtra("com.cs.csgallery.BANNER"));
    }

    @Test
    public void backOpensTheMenuWhenNoAdIsReady() {
        start();
        activity.onBackPressed();
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // With no ad ready, back opens the menu and sets the result code 1234.
        assertEquals(1234, shadowOf(activity).getResultCode());
    }

    @Test
    public void theThirdLaunchAsksToRateAndRateOpensTheStorePage() {
        start();
        // The first two launches show no prompt, the third shows it, and its positive button opens
        // the store page once the looper drains.
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        start();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(rate);
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.cs.zoommax",
                shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void remoteConfigShowsTheConsentOnceAndEnablesTheInterstitial() {
        InterstitialAd.setFill(true);
        // Fill is on, but without remote config the first launch shows no consent dialog and
        // leaves no interstitial ready.
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(InterstitialManager.getInstance().isReady());

        String text = "We use your camera only on this device.";
        // With consent text and the interstitial switch set, the next launch shows that text in a
        // dialog and has an ad ready.
        FirebaseRemoteConfig.getInstance().set(RemoteKeys.CONSENT_CONFIG, text);
        FirebaseRemoteConfig.getInstance().set(RemoteKeys.INTERSTITIAL_ENABLED, "true");
        start();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text, ((TextView) consent.findViewById(android.R.id.message)).getText().toString());
        assertTrue(InterstitialManager.getInstance().isReady());

        // After the recorded dialogs are cleared, calling initConsent again with the same text
        // shows nothing, so the consent dialog appears only once.
        ShadowAlertDialog.reset();
        PermissionHelper.initConsent(activity, text);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
