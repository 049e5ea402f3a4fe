/*
 * Exercises the ad core: the shared interstitial manager, one AdMob interstitial, the chain that
 * pairs children with slots, and the install referrer receiver. A shared callback and the Node
 * stubs append to one events list, so each test asserts the exact order of calls; posted
 * main-looper work runs only on idle.
 */
package com.cs.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.cs.admob.AdmobInterstitial;
import com.cs.d.InterstitialManager;
import com.cs.tools.InstallReferrerReceiver;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdCoreTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private final AdCallback callback = new AdCallback() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed() {
            events.add("failed");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    @After
    public void noFill() {
        // Later loads fail until a test turns fill back on.
        InterstitialAd.setFill(false);
        // Shows any ad a test left loaded, so that the shared manager starts the next test empty.
        InterstitialManager.getInstance().isReady();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theManagerLoadsAnInterstitialAndShowsItWhenReady() {
        InterstitialManager manager = InterstitialManager.getInstance();
        manager.load(activity, "unit", callback);
        idle();
        // Without fill the load reports failed and nothing is ready.
        assertFalse(manager.isReady());

        InterstitialAd.setFill(true);
        manager.load(activity, "unit", callback);
        idle();
        // isReady shows the loaded ad; its close reaches the callback only on the next idle.
        assertTrue(manager.isReady());
        idle();
        assertEquals(Arrays.asList("failed", "loaded", "closed"), events);
    }

    @Test
    public void anInterstitialLoadsOnTheMainThreadOnceAtATimeAndNeverAfterShown() {
        InterstitialAd.setFill(true);
        AdmobInterstitial ad = new AdmobInterstitial(activity, 0, callback);
        // Nothing is loaded yet, so show refuses.
        assertFalse(ad.show());
        ad.setAdUnitId("unit");
        ad.load();
        ad.load();
        // Both loads are posted to the main thread, so nothing is reported before idle, and the
        // second does not start another load.
        assertTrue(events.isEmpty());
        idle();
        assertEquals(Arrays.asList("loaded"), events);

        assertTrue(ad.show());
        idle();
        // After the ad was shown this load adds no event.
        ad.load();
        idle();
        assertEquals(Arrays.asList("loaded", "closed"), events);
    }

    /** A chain member that records what reaches it. */
    private class Node implements AdChainNode, AdSlot {
        private final String name;

        Node(String name) {
            this.name = name;
        }

        @Override
        public void attach(AdSlot slot) {
            // Logs the bound slot's name, or null when detached.
            events.add(name + ".attach(" + (slot == null ? null : ((Node) slot).name) + ")");
        }

        @Override
        public void start() {
            events.add(name + ".start");
        }

        @Override
        public void stop() {
            events.add(name + ".stop");
        }

        @Override
        public void reset() {
            events.add(name + ".reset");
        }

        @Override
        public void setOwner(AdSlot owner) {
            // Owners that are not Nodes are the chain itself in this test, logged as chain.
            events.add(name + ".setOwner(" + (owner instanceof Node ? ((Node) owner).name : "chain") + ")");
        }

        @Override
        public Boolean isReady() {
            return false;
        }

        @Override
        public void load(Activity activity, String mAdId, AdCallback callback) {
        }
    }

    @Test
    public void aChainBindsChildrenToSlotsAndForwardsToTheActiveOne() {
        AdChain chain = new AdChain();
        chain.children = Arrays.<AdChainNode>asList(new Node("c0"), new Node("c1"), new Node("c2"));
        chain.slots = Arrays.<AdSlot>asList(new Node("s0"), new Node("s1"));
        chain.parent = new Node("parent");
        // Index 1 selects c1 and s1 as the active pair.
        chain.index = 1;

        chain.attach(null);
        // Only as many children as slots are bound: c2 gets no slot, and each bound slot takes the
        // chain as owner.
        assertEquals(Arrays.asList("c0.attach(s0)", "s0.setOwner(chain)", "c1.attach(s1)", "s1.setOwner(chain)"), events);

        events.clear();
        chain.start();
        chain.stop();
        chain.setOwner(new Node("owner"));
        // start and stop reach only the active child; a new owner goes to the active slot and to
        // the parent.
        assertEquals(Arrays.asList("c1.start", "c1.stop", "s1.setOwner(owner)", "parent.setOwner(owner)"), events);

        events.clear();
        chain.reset();
        // reset detaches and resets all three children, c2 included.
        assertEquals(Arrays.asList("c0.attach(null)", "c0.reset", "c1.attach(null)", "c1.reset",
                "c2.attach(null)", "c2.reset"), events);
    }

    private static String loggedSource() {
        // The message of the last entry logged under the Answers tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Answers");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void theInstallReferrerIsLoggedWithTheAppVersion() {
        Intent install = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(install, 0);
        // The manifest must route the referrer broadcast in this package to
        // InstallReferrerReceiver.
        assertEquals(InstallReferrerReceiver.class.getName(), receivers.get(0).activityInfo.name);

        app.sendBroadcast(new Intent(install).putExtra("referrer", "utm_source=promo"));
        idle();
        // The source is the referrer followed by the app version, 1.0 here.
        assertEquals("Custom {name=Source, source=utm_source=promo 1.0}", loggedSource());

        app.sendBroadcast(install);
        idle();
        // Without a referrer extra the source becomes unknown.
        assertEquals("Custom {name=Source, source=unknown 1.0}", loggedSource());
    }
}
