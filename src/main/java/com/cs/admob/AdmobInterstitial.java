/*
 * Wraps a Google Mobile Ads interstitial so callers can request one load, show it when ready, and
 * hear about load, failure and close through an AdCallback. load posts the request to the main
 * thread and sets a loading flag that the listener callbacks clear, so repeat calls while a
 * request is pending do nothing. show sets shown, and from then on load never requests again for
 * this instance.
 */
package com.cs.admob;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.ads.AdRequests;
import com.cs.core.AdCallback;
import com.cs.core.Interstitial;
import com.cs.log.ExceptionLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstitial implements Interstitial
{
	/**
	 * Set by a successful show and not cleared anywhere here, so it blocks every later load.
	 */
	public boolean shown = false;

	private boolean loading = false;
	private Interstitial listener = null;
	private Activity activity = null;
	private AdCallback callback = null;
	private Integer timeout = 10000;

	protected final InterstitialAd interstitial;

	public AdmobInterstitial(Activity activity, Integer timeout, AdCallback callback)
	{
		this.timeout = timeout;
		this.activity = activity;
		this.callback = callback;
		this.interstitial = new InterstitialAd(activity);
		
		if(listener == null)
			listener = this;
	
		// Every callback except onAdLeftApplication clears loading, which lets a new load start.
		this.interstitial.setAdListener(new AdListener() {
			@Override
            public void onAdLoaded() {
				loading = false;
				
				if(callback != null)
					callback.onAdLoaded();
            }
			
			@Override
			public void onAdFailedToLoad(int code)
			{
				try
				{
					loading = false;
					
					if(callback != null)
						callback.onAdFailed();
					
					// The failure is logged with the device locale's country, e.g. country "FR"
					// and code 3 give "FR_ami_3". Any exception here is swallowed so logging
					// cannot escape the listener.
					Configuration cfg = activity.getResources().getConfiguration();
					String region = cfg.locale.getCountry();
					if(region != null)
						ExceptionLogger.getInstance().logDebug(Log.ERROR, "AdmobInter", region + "_ami_" + code);
				} catch(Exception ex) { }
			}
			
			@Override
			public void onAdClosed()
			{
				loading = false;
				
				if(callback != null)
					callback.onAdClosed();
			}
			
			@Override
			public void onAdOpened() {
				loading = false;
				
			}
			
			@Override
			public void onAdLeftApplication() {
				// Leaving the app is reported to the callback as a failure, not as a close.
				if(callback != null)
					callback.onAdFailed();
			}
		});
	}
	
	/*
	 * Displays the interstitial if already loaded.
	 */
	public Boolean show(){
		Boolean ok = false;
		if(this.interstitial != null && this.interstitial.isLoaded()){
			this.interstitial.show();
			ok = true;
			shown = true;
		}
		return ok;
	}

	public void setListener(Interstitial listener)
	{
		this.listener = listener;
	}
	
	/*
	 * Set the ad unit ID for the interstitial
	 */
	public void setAdUnitId(String adId)
	{
		this.interstitial.setAdUnitId(adId);
	}
	
	/*
	 * Load an interstitial
	 */
	public void load()
	{
		// loading is set before the post, so a second call made before the request runs is also
		// ignored.
		if(!shown && !loading)
		{
			loading = true;
			// Posting to the main looper makes loadAd run on the main thread even when load is
			// called from another one.
			new Handler(Looper.getMainLooper()).post(new Runnable() {                          
			    @Override
			    public void run() {
			    	interstitial.loadAd(AdRequests.newRequest(activity));
			    }
			});
		}
	}
}
