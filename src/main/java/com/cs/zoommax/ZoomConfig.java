package com.cs.zoommax;

import android.app.Application;

import com.cs.d.InterstitialManager;
import com.cs.tools.AdConfig;
import com.cs.tools.AppConfig;
import com.cs.tools.AppPackage;
import com.google.android.cameraview.Crop;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's configuration: at start it configures AppConfig and the image loader.
 */
public class ZoomConfig extends Application {

    /** The first promoted package; its crop, the whole picture, applies to unzoomed captures. */
    public static AppPackage firstPackage = new AppPackage("com.example.promo1", R.drawable.package1,
            new Crop(0f, 1f, 0f, 1f));

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before anything reads AppConfig; until then isConfigured is false. Only the
        // first package has a crop, and the interstitial slot is the shared InterstitialManager.
        AppConfig.getInstance().configure(MaxZoomActivity.class, R.drawable.mainapkicon, AppConfig.Store.GOOGLE,
                firstPackage,
                new AppPackage("com.example.promo2", R.drawable.package2, null),
                new AppPackage("com.example.promo3", R.drawable.package3, null),
                new AdConfig(InterstitialManager.getInstance(), getString(R.string.banner_admob),
                        getString(R.string.inter_admob), true));
        // ImageLoader must be initialised once before any image loads through it. Here it uses the
        // default configuration.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
