/*
 * Robolectric tests drive the menu screen through its buttons, icons and links, and check the
 * intents it starts by reading them back from the activity's shadow. Each test builds a fresh
 * activity with start(), which runs setup and then drains the main looper so that posted work
 * finishes before any assertion. Two static switches are shared between tests.
 * InterstitialAd.setFill decides whether a test ad loads, and it is cleared after each test.
 * AppConfig is a singleton that useStore rewrites in place, and the links read the store when a
 * control is clicked, so changing the store after start still takes effect.
 */
package com.cs.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.zoommax.MaxZoomActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * Fill is static, so a test that turns it on would otherwise leave a ready ad for the tests
     * that run after it.
     */
    @After
    public void noFill() {
        InterstitialAd.setFill(false);
    }

    private MenuActivity start() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Draining the main looper lets work posted during creation, such as ad loading, run
        // before the test clicks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent next(MenuActivity activity) {
        // Each call consumes one recorded intent and returns null once nothing more has been
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String opened(MenuActivity activity) {
        // Throws a NullPointerException if no intent was started or if the started intent carries
        // no data URI.
        return next(activity).getData().toString();
    }

    private static void useStore(AppConfig.Store store) {
        AppConfig config = AppConfig.getInstance();
        // Every current value is passed back unchanged except the store, so only the store that
        // the links point to changes.
        config.configure(config.getMainClass(), config.getMainIconRes(), store, config.getFirstPackage(),
                config.getSecondPackage(), config.getThirdPackage(), config.getAdConfig());
    }

    @Test
    public void showsIconsButtonsEulaAndBanner() {
        MenuActivity activity = start();
        // All four images must hold a bitmap, which shows that icons were loaded for the main app
        // and for each of the three promoted apps.
        for (int id : new int[]{R.id.imageView, R.id.ivApp1, R.id.ivApp2, R.id.ivApp3}) {
            ImageView icon = activity.findViewById(id);
            assertTrue(icon.getDrawable() instanceof BitmapDrawable);
        }
        String[] words = {"Start", "Rate", "Share", "Exit"};
        int[] ids = {R.id.btStart, R.id.btRate, R.id.btshare, R.id.btExit};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(words[i], ((Button) activity.findViewById(ids[i])).getText().toString());
        }
        assertEquals("EULA", ((TextView) activity.findViewById(R.id.linkEula)).getText().toString());
        LinearLayout ads = activity.findViewById(R.id.adLayout);
        // A count of exactly one shows the banner is added to the ad container only once.
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    @Test
    @Config(fontScale = 2f)
    public void aButtonBackgroundTrimsTheButtonsByTwoPixelsOnceLaidOut() {
        // Large text makes the buttons taller than their minimum height, which a collapse would clip.
        int plain = ((Button) start().findViewById(R.id.btStart)).getHeight();
        // The extra holds a color resource id; with it, the Start button must come out exactly 2
        // pixels shorter than in the unstyled layout measured just above.
        Intent styled = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class)
                .putExtra(MenuActivity.backgroundExtra, android.R.color.darker_gray);
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, styled).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(plain - 2, ((Button) activity.findViewById(R.id.btStart)).getHeight());
    }

    @Test
    public void startOpensTheCameraScreenAtOnceWhenNoAdIsReady() {
        MenuActivity activity = start();
        // With fill off no interstitial is ready, so the click starts the camera screen within the
        // same call.
        activity.findViewById(R.id.btStart).performClick();
        assertEquals(MaxZoomActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void startShowsAReadyAdAndOpensTheCameraScreenWhenItCloses() {
        InterstitialAd.setFill(true);
        MenuActivity activity = start();
        activity.findViewById(R.id.btStart).performClick();
        // Nothing is started while the ad is showing; draining the looper lets the test ad close,
        // and closing it starts the camera screen.
        assertNull(next(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MaxZoomActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void aFailedLoadOpensTheCameraScreenOnlyAfterStart() {
        InterstitialAd.setFill(true);
        MenuActivity activity = start();
        // A load failure before Start is pressed must not navigate, while the same failure after
        // Start opens the camera screen, so the activity has to remember that Start was requested.
        activity.onAdFailed();
        assertNull(next(activity));

        activity.findViewById(R.id.btStart).performClick();
        activity.onAdFailed();
        assertEquals(MaxZoomActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void rateAndPromotedAppsOpenTheirStorePages() {
        MenuActivity activity = start();
        activity.findViewById(R.id.btRate).performClick();
        // Rate links to the app's own package, while the promoted apps also add a referrer
        // parameter to their links.
        assertEquals("market://details?id=com.cs.zoommax", opened(activity));
        activity.findViewById(R.id.ivApp1).performClick();
        assertEquals("market://details?id=com.example.promo1&referrer=utm_source_1.0", opened(activity));
        activity.findViewById(R.id.ivApp3).performClick();
        assertEquals("market://details?id=com.example.promo3&referrer=utm_source_1.0", opened(activity));
    }

    @Test
    public void theSamsungStoreUsesItsOwnLinks() {
        MenuActivity activity = start();
        // The store is switched after the activity has started, so these links show the store as
        // it is at click time.
        useStore(AppConfig.Store.SAMSUNG);
        activity.findViewById(R.id.btRate).performClick();
        assertEquals("http://www.samsungapps.com/appquery/appDetail.as?appId=com.cs.zoommax", opened(activity));
        activity.findViewById(R.id.ivApp2).performClick();
        assertEquals("http://www.samsungapps.com/appquery/appDetail.as?appId=com.example.promo2&referrer=utm_source_1.0",
                opened(activity));
        activity.findViewById(R.id.btshare).performClick();
        // The share intent arrives wrapped in a chooser, so its payload is read from the chooser's
        // EXTRA_INTENT.
        Intent shared = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Magnifier http://www.samsungapps.com/appquery/appDetail.as?appId=com.cs.zoommax&referrer=utm_source_1.0",
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareSendsNameStoreLinkAndReferrer() {
        MenuActivity activity = start();
        activity.findViewById(R.id.btshare).performClick();
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", shared.getType());
        assertEquals("Magnifier", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the app name, a space, then the store link for the app with the referrer
        // appended.
        assertEquals("Magnifier https://play.google.com/store/apps/details?id=com.cs.zoommax&referrer=utm_source_1.0",
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitAndBackEndTheTask() {
        MenuActivity activity = start();
        activity.findViewById(R.id.btExit).performClick();
        Intent exit = next(activity);
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // CLEAR_TASK removes the menu and every activity below it, so the exit screen ends the
        // whole task.
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // An exit screen created from that intent must already be finishing right after onCreate.
        assertTrue(Robolectric.buildActivity(ExitActivity.class, exit).create().get().isFinishing());

        // Back leads to the same exit screen rather than to the activity below the menu.
        activity.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void eulaAndFacebookOpenTheirPages() {
        MenuActivity activity = start();
        activity.findViewById(R.id.linkEula).performClick();
        assertEquals("http://appmaker.example/", opened(activity));
        // The second link is found only by position, as the second child of the EULA link's parent
        // layout, so reordering that layout changes which view is clicked here.
        View links = (View) activity.findViewById(R.id.linkEula).getParent();
        ((LinearLayout) links).getChildAt(1).performClick();
        assertEquals("https://www.facebook.com/exampledev/", opened(activity));
    }
}
