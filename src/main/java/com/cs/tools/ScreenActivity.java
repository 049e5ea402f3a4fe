/*
 * Drives the splash screen. It starts Crashlytics and the ads SDK, shows the app name as a large
 * rotated title, then requests the camera permission. When the permission is granted and the
 * device is online with AppConfig configured, an interstitial is loaded with this activity as its
 * callback; the load result and ad close lead through onAdFailed or onAdClosed to the main class,
 * and this screen finishes. Offline, unconfigured or failed setup goes straight to onAdClosed,
 * while a refused permission ends the process.
 */
package com.cs.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.cs.core.AdCallback;
import com.cs.log.ExceptionLogger;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;

public class ScreenActivity extends Activity implements AdCallback,PermissionHelper.PermissionCallback {

    public Typeface font;

    @Override
    public void onRestart() {
        super.onRestart();
    }

    	
    @Override
    public void onStop() {
        super.onStop();
    }
	
    @Override
    public void onResume() {
        super.onResume();
    }
    	
    /**
     * Uses the same check as the permission result handler: when the device is offline or
     * AppConfig is not configured, no ad is loaded and onAdClosed moves on to the main screen.
     */
    @Override
	public void onGranted() {
		if (isOnline() && AppConfig.getInstance().isConfigured()) {
			AppConfig.getInstance().getAdConfig().getInterstitial().load(ScreenActivity.this, AppConfig.getInstance().getAdConfig().getInterstitialUnitId(), this);
		} else {
			ExceptionLogger.getInstance().logDebug(Log.INFO, "ScreenActivity", "onCreateEndOffline");
			onAdClosed();
		}
	}
	
    /**
     * As after a failed load, isReady() shows the filled ad, and its close opens the main screen.
     */
    @Override
    public void onAdLoaded() {
    	onAdFailed();
	}

	/**
	 * When isReady returns true nothing happens here, and leaving is left to onAdClosed. A false
	 * result opens the main screen and finishes this one.
	 */
	@Override
	public void onAdFailed() {
	     try {
	    	 if(! AppConfig.getInstance().getAdConfig().getInterstitial().isReady()) {
	             startActivity(new Intent(ScreenActivity.this, AppConfig.getInstance().getMainClass()));
		    	 finish();
		     }
	     } catch(Exception e) {
	     	ExceptionLogger.getInstance().logDebug(Log.ERROR, "ScreenActivity", "ready");
	     	ExceptionLogger.getInstance().logException(ScreenActivity.this,e, true);
	     }
	}

	@Override
	public void onAdClosed() {
        try {
               
                startActivity(new Intent(ScreenActivity.this, AppConfig.getInstance().getMainClass()));
                finish();


        } catch(Exception e) {
	     	ExceptionLogger.getInstance().logDebug(Log.ERROR, "ScreenActivity", "closed");
	     	ExceptionLogger.getInstance().logException(ScreenActivity.this,e, true);

        }
	}
	
 
    /**
     * Counts a connected or connecting active network as online. Any error reading the state also
     * counts as online, so the ad load is still tried.
     */
    public boolean isOnline() {
    	try {
    	    ConnectivityManager cm =
    	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
    	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
    	        return true;
    	    }
    	    return false;
   	} catch(Exception e) {
   		ExceptionLogger.getInstance().logDebug(Log.ERROR, "ScreenActivity", "isOnline");
   		ExceptionLogger.getInstance().logException(ScreenActivity.this, e, false);
   		// Assume online when the connectivity state can't be read.
   		return true;
    	}
    }
 
    @Override
    public void onCreate(Bundle icicle){
    	super.onCreate(icicle);
        try {
	        Fabric.with(this, new Crashlytics());
	        if(Fabric.isInitialized()) Crashlytics.log("Fabric on");
	        ExceptionLogger.getInstance().logDebug(Log.INFO, "ScreenActivity", "onCreate Init");
	        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("ScreenActivity").putContentType("Activity").putContentId("0001"));
	        
	        MobileAds.initialize(this,getString(R.string.PUBID));
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.cs_activity_main);    
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	        WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        font = Typeface.create("sans",Typeface.BOLD_ITALIC);
	        TextView text = (TextView)findViewById(R.id.txtview);
	        TextView loadText = (TextView)findViewById(R.id.txtLoading);
	        text.setTypeface(font);
	        loadText.setTypeface(font);
        
        
	        // Shrinks the size step for the shorter side by short/long. Portrait 1080x1920 gives
	        // infl = 1080/1920 = 0.5625, so the text size is 90 * 0.5625 ≈ 50.6; landscape uses
	        // 120 * infl instead.
	        DisplayMetrics metrics = new DisplayMetrics(); 
	        getWindowManager().getDefaultDisplay().getMetrics(metrics);
	        float wstep = 120;
	        float hstep = 90;
	        float iw = metrics.widthPixels;
	        float ih = metrics.heightPixels;
	        float infl = 1.0f;
	        if(iw > ih) {
	        	infl = ih/iw;
	        	wstep*=infl;
	        } else {
	        	infl = iw/ih;
	        	hstep*=infl;
	        }
	        loadText.setTextColor(Color.WHITE);
	        text.setTextColor(Color.WHITE);
	        text.setTextSize(iw > ih ? wstep : hstep);
	        
	        
	        String app_name = getString(R.string.app_name);
	        loadText.setText(getString(R.string.txtLoading));
	        text.setText(app_name);
	
	        // Rotates both texts from 0 to -15 degrees around their top-left corner and keeps the
	        // end state. No duration is set, so they appear already turned.
	        RotateAnimation anim = new RotateAnimation(0,-15);
	        anim.setFillAfter(true);
	        loadText.setAnimation(anim);
	        text.setAnimation(anim);
	
	        // 12344 is the request code that onRequestPermissionsResult matches; the load only
	        // starts after the user answers this request or onGranted is called.
	        PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, 12344, this);
        } catch(Exception e) {
	     	ExceptionLogger.getInstance().logDebug(Log.ERROR, "ScreenActivity", "onCreate continue");
        	ExceptionLogger.getInstance().logException(ScreenActivity.this, e, false);
        	// A setup failure skips the permission request and goes straight to the main screen.
        	onAdClosed();
        }
        
    }

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Results for any other request code are ignored.
		switch (requestCode) {
		case 12344: {
			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				if (isOnline() && AppConfig.getInstance().isConfigured()) {
					AppConfig.getInstance().getAdConfig().getInterstitial().load(ScreenActivity.this, AppConfig.getInstance().getAdConfig().getInterstitialUnitId(), this);
				} else {
					ExceptionLogger.getInstance().logDebug(Log.INFO, "ScreenActivity", "onCreateEndOffline");
					onAdClosed();
				}

			} else {
				// A refused or cancelled request finishes the screen and ends the process, so the
				// app does not go on without the permission.
				finish();
		         System.exit(0);
			}
			return;

		}

	}
	}
}
