/*
 * Robolectric tests cover the launch screen. It asks for the camera, shows the app name and a
 * loading line, and may try an interstitial before it hands over to the camera screen and
 * finishes. Which path it takes depends on the camera grant, the network state, the static
 * InterstitialAd fill switch and the AppConfig singleton. The shared helper checks both that the
 * camera screen was started and that the launch screen is finishing. Fill is reset after each test
 * because it is static.
 */
package com.cs.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.cs.core.AdCallback;
import com.cs.core.AdSlot;
import com.cs.zoommax.MaxZoomActivity;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noFill() {
        InterstitialAd.setFill(false);
    }

    private void assertOpenedCameraScreen(ScreenActivity activity) {
        // This consumes the next started intent and fails with a NullPointerException if none was
        // started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaxZoomActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsNameAndLoadingThenOpensCameraScreenWhenNoAdFills() {
        // Granting the camera before setup lets the activity skip the permission request and go
        // straight to loading.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.txtview);
        TextView loading = activity.findViewById(R.id.txtLoading);
        assertEquals("Magnifier", name.getText().toString());
        assertEquals("Loading…", loading.getText().toString());
        assertEquals(Color.WHITE, name.getCurrentTextColor());
        assertEquals(Color.WHITE, loading.getCurrentTextColor());

        // The camera screen opens only after the looper drains, so the handover is reached through
        // posted work and not during creation.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpenedCameraScreen(activity);
    }

    @Test
    public void onlineShowsAFilledInterstitialFirstAndOfflineOpensAtOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        InterstitialAd.setFill(true);
        ScreenActivity online = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        // Even with fill on, draining the looper lets the test ad show and close, and the camera
        // screen opens after that.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpenedCameraScreen(online);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity does not wait for an ad, so the camera screen opens
        // during setup without draining the looper.
        shadowOf(cm).setActiveNetworkInfo(null);
        ScreenActivity offline = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        assertOpenedCameraScreen(offline);
    }

    @Test
    public void asksForTheCameraAndLoadsOnceGranted() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        // Without a grant, setup requests the camera with this code, and the same code is passed
        // back in the result below.
        assertEquals(12344, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Clears whatever was started during setup, so the later check sees only what follows the
        // grant.
        shadowOf(activity).clearNextStartedActivities();

        activity.onRequestPermissionsResult(12344, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertOpenedCameraScreen(activity);
    }

    @Test
    public void aGrantBeforeTheAppIsConfiguredLoadsNoAd() {
        final boolean[] loaded = {false};
        // The fake slot only records whether load is called, and it reports that it is never
        // ready, so it is never shown.
        AdSlot slot = new AdSlot() {
            public void setOwner(AdSlot owner) {
            }

            public Boolean isReady() {
                return false;
            }

            public void load(Activity activity, String unitId, AdCallback callback) {
                loaded[0] = true;
            }
        };
        // This config has a null main class, null packages and the fake slot, and the grant below
        // must not call load on it.
        AppConfig.getInstance().configure(null, 0, AppConfig.Store.GOOGLE, null, null, null,
                new AdConfig(slot, null, "inter", false));
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        activity.onRequestPermissionsResult(12344, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loaded[0]);
    }

    @Test
    @SuppressWarnings("removal")
    public void aRefusedCameraFinishesTheApp() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        SecurityManager previous = System.getSecurityManager();
        // checkPermission does nothing, so restoring the previous manager and other checks still
        // pass, while checkExit throws, so System.exit surfaces as an exception instead of ending
        // the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onRequestPermissionsResult(12344, new String[]{Manifest.permission.CAMERA},
                    new int[]{PackageManager.PERMISSION_DENIED});
            fail("the process was not ended");
        } catch (SecurityException expected) {
            // The process must be ended with status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The previous manager is restored even when the test fails, so later tests can exit
            // normally.
            System.setSecurityManager(previous);
        }
        // Refusing the camera finishes the activity and starts nothing.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
