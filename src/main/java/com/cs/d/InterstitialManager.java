/*
 * Keeps one shared interstitial slot: load builds a new AdmobInterstitial for the given unit id
 * and caller's AdCallback, and isReady asks that loader to show. While disabled, load reports
 * onAdFailed at once instead of loading, and isReady returns false.
 */
package com.cs.d;

import android.app.Activity;

import com.cs.admob.AdmobInterstitial;
import com.cs.core.AdCallback;
import com.cs.core.AdChain;
import com.cs.core.AdSlot;

public class InterstitialManager implements AdSlot {

    private static InterstitialManager instance = null;
    
    private AdSlot listener = null;
    
    private long loadedAt = 0;
    private long shownAt = 0;   
    private AdmobInterstitial loader = null;
    private AdChain banner = null;
    private boolean enabled = true;
    
    private InterstitialManager() {
    	enabled = true;
    }
    
    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }
  
    
	/*
     * Loads an interstitial for the given unit id, or reports a failure when disabled.
     */
    @Override
    public void load(Activity activity, String unitid, AdCallback listener) {
        if(enabled) {
    		// Each call replaces the previous loader, so isReady only ever acts on the most
    		// recently requested ad.
    		loader = new AdmobInterstitial(activity, 0, listener);
    		// The listener passed to the constructor carries the callbacks; the separate
    		// Interstitial listener is cleared here.
    		loader.setListener(null);
    		loader.setAdUnitId(unitid);
    		loader.load();
    	} else {
    		listener.onAdFailed();
    	}
    }

	@Override
	public void setOwner(AdSlot listener) {
	}


	public void destroyBanner() {
		if(banner != null) banner.reset();
	}

	public void pauseBanner() {
		if(banner != null) banner.start();
	}

	@Override
	public Boolean isReady() {
		// Returns the result of show() rather than a stored flag: false when nothing was loaded or
		// the slot is disabled.
		return ((loader != null) && enabled) ? loader.show() : false;
	}



	public void resumeBanner() {
		if(banner != null) banner.stop();
	}
}
