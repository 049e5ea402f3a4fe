/*
 * Drives the app's menu screen. onCreate builds the layout, sizes and slides in the logo, three
 * promoted-app icons and four buttons, adds an optional banner and starts an interstitial load
 * with this activity as its callback. Taps go through onClick to the On*Click handlers, which open
 * store pages, a share chooser, ExitActivity or the main screen. The startRequested flag links
 * OnStartClick to the ad callbacks: when isReady returns false the main screen opens at once,
 * otherwise onAdClosed opens it later, and onAdFailed opens it if Start is still pending.
 */
package com.cs.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.ads.AdRequests;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.cs.core.AdCallback;
import com.cs.d.InterstitialManager;
import com.cs.log.ExceptionLogger;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MenuActivity extends Activity  implements View.OnClickListener,AdCallback {

    /**
     * Intent extra key whose int value is a drawable resource id for the button backgrounds; a
     * missing extra or 0 keeps the layout's own backgrounds.
     */
    public static String backgroundExtra = "buttonbackground";
    
    
    private ImageView appIcon1;
    private ImageView appIcon2;
    private ImageView appIcon3;
    private AdView banner;
    
    
    /**
     * Set by a Start tap and cleared only when the main screen is opened from OnStartClick or
     * onAdFailed; onAdClosed neither checks nor clears it.
     */
    private Boolean startRequested = false;

    /**
     * Slides v in from three of its own widths to the left over 900 ms, easing out. pos delays the
     * start by 100 ms per step, so positions 0, 1 and 2 begin at 0, 100 and 200 ms.
     */
    private void slideFromLeft(int pos,View v) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -3.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(900);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setStartOffset(pos * 100);
        v.startAnimation(animation);
    }
    
    /**
     * Works like slideFromLeft but starts 33 widths to the right; the four buttons at positions 0
     * to 3 begin at 0, 100, 200 and 300 ms.
     */
    private void slideFromRight(int pos,View v) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, +33.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(900);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setStartOffset(pos * 100);
        v.startAnimation(animation);
    }


    /**
     * buttonBg is unboxed for the comparison, so it must not be null; onCreate always passes
     * either the intent extra or 0.
     */
    @SuppressWarnings("deprecation")
	private void applyButtonStyle(final Button btn,Integer buttonBg) {
        if(buttonBg != 0) {
	            btn.setBackground(getDrawable(buttonBg));
	            // The height is known only after layout, so the button is trimmed then.
	            btn.post(new Runnable() {
	                @Override
	                public void run() {
	                    // Runs once per styled button after layout, so each one ends up 2 pixels
	                    // shorter than the layout made it.
	                    btn.setHeight(btn.getHeight() - 2);
	                }
	            });
        }
    }
    
    
    /**
     * Opens the store page for applink in the store AppConfig names: a market link for GOOGLE, a
     * Samsung web page for SAMSUNG, and nothing at all for any other store. If no app can handle
     * the link, it falls back to the Play web page; an error from that fallback is not caught here
     * and reaches the caller's catch.
     */
    private void openAppStore(String applink) {
    	 Intent intent;

    	try {
    		// Logged before the store is chosen, so the tap is recorded even when the store case
    		// returns without opening anything.
    		ExceptionLogger.getInstance().logError("shareapp_" + getPackageName(), MenuActivity.class.getName(), "appShare", applink);
    		
	        switch(AppConfig.getInstance().getStore()) {
	        	case GOOGLE:
		        	 intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +applink));
		        	 break;
	        	case SAMSUNG:
		        	 intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + applink));
		        	 break;
		        default:
	        	     return;
	        }
	        startActivity(intent);  
	    }
	     catch (ActivityNotFoundException anfe) {
    		ExceptionLogger.getInstance().logDebug(Log.ERROR, "MenuActivity", "appShare");
	    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + applink)));
	     }
    }
    
    public void OnApp1Click(View v) {
        try {
	       	// applink is the package id plus a referrer part: for id "com.x" and version "1.2" it
	       	// is "com.x&referrer=utm_source_1.2", which ends up after "id=" in the store URL. The
	       	// Answers share event records only the bare package id.
	       	openAppStore(AppConfig.getInstance().getFirstPackage().getPackageId()+"&referrer=utm_source_"+ AppConfig.getInstance().getAppVersion(MenuActivity.this));
	       	Answers.getInstance().logShare(new ShareEvent().putMethod(AppConfig.getInstance().getFirstPackage().getPackageId()));
  
        } catch(Exception e) {
	    	ExceptionLogger.getInstance().logDebug(Log.ERROR, "MenuActivity", "OnApp1Click");
        	ExceptionLogger.getInstance().logException(MenuActivity.this, e, false);
        }
    }
    
    /**
     * Same flow as OnApp1Click, for the second configured package.
     */
    public void OnApp2Click(View v) {
        try {
	       	openAppStore(AppConfig.getInstance().getSecondPackage().getPackageId()+"&referrer=utm_source_" + AppConfig.getInstance().getAppVersion(MenuActivity.this));
	       	Answers.getInstance().logShare(new ShareEvent().putMethod(AppConfig.getInstance().getSecondPackage().getPackageId()));
        } catch(Exception e) {
	    	ExceptionLogger.getInstance().logDebug(Log.ERROR, "MenuActivity", "OnApp2Click");
        	ExceptionLogger.getInstance().logException(MenuActivity.this, e, false);
        }
    }
    
    /**
     * Same flow as OnApp1Click, for the third configured package.
     */
    public void OnApp3Click(View v) {
        try {
	       	openAppStore(AppConfig.getInstance().getThirdPackage().getPackageId()+"&referrer=utm_source_" + AppConfig.getInstance().getAppVersion(MenuActivity.this));
	       	Answers.getInstance().logShare(new ShareEvent().putMethod(AppConfig.getInstance().getThirdPackage().getPackageId()));
        } catch(Exception e) {
	    	ExceptionLogger.getInstance().logDebug(Log.ERROR, "MenuActivity", "OnApp3Click");
        	ExceptionLogger.getInstance().logException(MenuActivity.this, e, false);
        }
    }
    
    /**
     * Opens this app's own store page, using the same store choice and Play web fallback as
     * openAppStore but with no referrer. Exceptions other than ActivityNotFoundException, and any
     * failure of the fallback, leave this method and are caught by onClick.
     */
    public void OnCommentsClick(View v) {
    	
    	Intent intent;
        try {
	    	ExceptionLogger.getInstance().logDebug(Log.INFO, "OnCommentsClick", "OnShareClick1");
        	
        	ExceptionLogger.getInstance().logError("comments_" + getPackageName(), MenuActivity.class.getName(), "OnCommentsClick",AppConfig.getInstance().getAppVersion(MenuActivity.this));
    	 
	        switch(AppConfig.getInstance().getStore()) {
	        	case GOOGLE:
		        	 intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +getPackageName()));
		        	 break;
	        	case SAMSUNG:
		        	 intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + getPackageName()));
		        	 break;
		        default:
	        	     return;
	        }
	        startActivity(intent);
            }
        catch (ActivityNotFoundException anfe) {
	    	ExceptionLogger.getInstance().logDebug(Log.ERROR, "MenuActivity", "OnCommentsClickError");
	    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));

        }
    }

    /**
     * Hands off to ExitActivity. If logging or that start throws, the process is ended with
     * System.exit(0), so a failed hand-off still closes the app.
     */
    public void OnExitClick(View v) {
        try {

        	ExceptionLogger.getInstance().logError("exit_"+ getPackageName(), MenuActivity.class.getName(), "OnExitClick",AppConfig.getInstance().getAppVersion(MenuActivity.this));
        	ExitActivity.start(MenuActivity.this);
        } catch(Exception e) {
	    	ExceptionLogger.getInstance().logDebug(Log.ERROR, "MenuActivity", "OnExitClick");
        	ExceptionLogger.getInstance().logException(MenuActivity.this, e, false);
        	System.exit(0);
        }
    }
    
    /**
     * Opens a fixed web page; a failure such as no browser being installed is logged instead of
     * thrown.
     */
    public void OnFacebookClick(View v) {
        try {
	    	
	    	Intent i;
	    	 i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampledev/"));
	    	 startActivity(i);
  
        } catch(Exception e) {
	    	ExceptionLogger.getInstance().logDebug(Log.ERROR, "MenuActivity", "OnFacebookClick");
        	ExceptionLogger.getInstance().logException(MenuActivity.this, e, false);
        }
    }    

   
    
    /**
     * Shares the app name and its store link with a referrer as plain text through a chooser. For
     * a store other than GOOGLE or SAMSUNG, msg stays "" and the shared text is blank while the
     * subject is still set.
     */
    public void OnShareClick(View v) {
        Intent intent;
		String msg = "";
        try {
	    	ExceptionLogger.getInstance().logDebug(Log.INFO, "MenuActivity", "OnShareClick1");
	    	ExceptionLogger.getInstance().logError("shareapp_" + getPackageName(), MenuActivity.class.getName(), "OnShareClick",AppConfig.getInstance().getAppVersion(MenuActivity.this));
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
	        switch(AppConfig.getInstance().getStore()) {
	        	case GOOGLE:
	        		msg = MenuActivity.this.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + getPackageName()+"&referrer=utm_source_"+ AppConfig.getInstance().getAppVersion(MenuActivity.this);
	        		break;
	        	case SAMSUNG:
	        		msg = MenuActivity.this.getString(R.string.app_name) + " http://www.samsungapps.com/appquery/appDetail.as?appId=" + getPackageName()+"&referrer=utm_source_"+ AppConfig.getInstance().getAppVersion(MenuActivity.this);
	        		break;
	        }
            intent.putExtra(Intent.EXTRA_SUBJECT,  MenuActivity.this.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, msg);
	        startActivity(Intent.createChooser(intent, "Share via"));
	    	ExceptionLogger.getInstance().logDebug(Log.INFO, "MenuActivity", "OnShareClick2");
	        Answers.getInstance().logShare(new ShareEvent().putMethod(getPackageName()+ "_"+ AppConfig.getInstance().getAppVersion(MenuActivity.this)));
        }
       
        catch (Exception e) {
    		ExceptionLogger.getInstance().logDebug(Log.ERROR, "MenuActivity", "OnShareClickError");
    		ExceptionLogger.getInstance().logException(MenuActivity.this, e, false);
       }
    }

    /**
     * The flag is set before isReady is called. A false result opens the main screen now and
     * clears the flag. A true result leaves the flag set and leaves navigation to onAdClosed.
     */
    public void OnStartClick(View v) {
        try {
        	startRequested = true;
            if(!AppConfig.getInstance().getAdConfig().getInterstitial().isReady()) {
                startActivity(new Intent(MenuActivity.this, AppConfig.getInstance().getMainClass()));
                startRequested = false;
            }
            
        } catch(Exception e) {
	    	ExceptionLogger.getInstance().logDebug(Log.ERROR, "MenuActivity", "OnStartClick");
        	ExceptionLogger.getInstance().logException(MenuActivity.this, e, false);
        }
    }

	/**
	 * A finished load is not acted on here; the ad is only used at the next Start tap through
	 * isReady.
	 */
	@Override
	public void onAdLoaded() {
	}

	/**
	 * Acts only while a Start tap is pending, so a failed load started from onCreate leaves the
	 * menu in place. It calls isReady once more, and only a false result clears the flag and opens
	 * the main screen.
	 */
	@Override
	public void onAdFailed() {
        try {
        	if(startRequested) {
		        if(!AppConfig.getInstance().getAdConfig().getInterstitial().isReady()) {
		            Intent intent =new Intent(MenuActivity.this, AppConfig.getInstance().getMainClass());
		            startRequested = false;
		            startActivity(intent);
		        }
        	}
        } catch(Exception e) {
	    	ExceptionLogger.getInstance().logDebug(Log.ERROR, "MenuActivity", "ready");
        	ExceptionLogger.getInstance().logException(MenuActivity.this, e, true);
        }
		
	}

	/**
	 * Opens the main screen on every ad close, whether or not Start was tapped.
	 */
	@Override
	public void onAdClosed() {
        try {
                    startActivity(new Intent(MenuActivity.this, AppConfig.getInstance().getMainClass()));
        } catch(Exception e) {
	    	ExceptionLogger.getInstance().logDebug(Log.ERROR, "MenuActivity", "closed");
        	ExceptionLogger.getInstance().logException(MenuActivity.this, e, true);
        }
		
	}
	

	/**
	 * super is never called, so Back does not simply close the menu. It goes to ExitActivity like
	 * the Exit button, logged under a back_exit_ tag, and ends the process if that fails.
	 */
	@Override
	public void  onBackPressed() {
        try {
        	ExceptionLogger.getInstance().logError("back_exit_"+ getPackageName(), MenuActivity.class.getName(), "OnExitClick",AppConfig.getInstance().getAppVersion(MenuActivity.this));
        	ExitActivity.start(MenuActivity.this);
        } catch(Exception e) {
	    	ExceptionLogger.getInstance().logDebug(Log.ERROR, "MenuActivity", "onBackPressed");
        	ExceptionLogger.getInstance().logException(MenuActivity.this, e, false);
        	System.exit(0);
        }
	}

    /**
     * Routes taps by view id. An icon id arrives here only if onCreate gave that icon a listener,
     * and it does so only when that icon's resource is configured. Unknown ids are ignored.
     */
    @Override
    public void onClick(View v) {
        try {
	        int id = v.getId();
	        if( id ==  R.id.btStart ) {
	            OnStartClick(v);
	        } else if( id ==  R.id.btRate ) {
	            OnCommentsClick(v);
	        } else if( id ==  R.id.btshare ) {
	            OnShareClick(v);
	        } else if( id ==  R.id.btExit ) {
	            OnExitClick(v);
	        } else if( id ==  R.id.ivApp1 ) {
	            OnApp1Click(v);
	        } else if( id ==  R.id.ivApp2 ) {
	            OnApp2Click(v);
	        } else if( id ==  R.id.ivApp3 ) {
	            OnApp3Click(v);
	        }
        
        } catch(Exception e) {
        	ExceptionLogger.getInstance().logException(MenuActivity.this, e, false);
        }
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception not handled further in skips the rest of the setup and goes to the outer
        // catch, which opens the main screen directly.
        try {
	    	super.onCreate(savedInstanceState);
	    	ExceptionLogger.getInstance().logDebug(Log.INFO, "MenuActivity", "menuoCerate");
	        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("MenuActivity").putContentType("Activity").putContentId("MenuActivity"));
	        setContentView(R.layout.cs_start_layout);
	        Intent it = getIntent();
	        // Stays 0 when there is no intent, and applyButtonStyle treats 0 as "keep the
	        // default".
	        Integer buttonBg = 0;
	        if(it != null) {
	        	buttonBg = it.getIntExtra(backgroundExtra,0);
	        }
	
	
	        
		    ImageView iv = (ImageView) findViewById(R.id.imageView);
		    Bitmap decodeResource = BitmapFactory.decodeResource(getResources(),AppConfig.getInstance().getMainIconRes());
		    iv.setImageBitmap(decodeResource);
		    DisplayMetrics displaymetrics = new DisplayMetrics();
		    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		    // The logo height and each promoted icon's side are a fifth of the screen height,
		    // using integer division: 1920 pixels gives 384, and 1000 gives 200.
		    int h = displaymetrics.heightPixels;
		    iv.getLayoutParams().height = h / 5;
		    iv.requestLayout();
		
	        
	    appIcon1 = (ImageView) findViewById(R.id.ivApp1);
	    appIcon2 = (ImageView) findViewById(R.id.ivApp2);
	    appIcon3 = (ImageView) findViewById(R.id.ivApp3);
	
	    // Icon errors are caught here, so a broken promoted-app entry still lets the buttons, ads
	    // and animations be set up.
	    try {
	        Integer app1resource = AppConfig.getInstance().getFirstPackage().getIconRes();
	        // A null resource leaves that icon blank and without a listener. The slide-in below
	        // still runs for all three views unless an earlier step threw.
	        if(app1resource != null) {
		        Bitmap icon1 = BitmapFactory.decodeResource(getResources(), app1resource);
		        appIcon1.setImageBitmap(icon1);
				appIcon1.getLayoutParams().height = h / 5;
				appIcon1.getLayoutParams().width = h / 5;
		        appIcon1.setOnClickListener(this);
	        } 
	        Integer app2resource = AppConfig.getInstance().getSecondPackage().getIconRes();
	        if(app2resource != null) {
		        Bitmap icon2 = BitmapFactory.decodeResource(getResources(),app2resource);
		        appIcon2.setImageBitmap(icon2);        
		        appIcon2.getLayoutParams().height = h / 5;
		        appIcon2.getLayoutParams().width = h / 5;
		        appIcon2.setOnClickListener(this);   
	        } 
	        Integer app3resource = AppConfig.getInstance().getThirdPackage().getIconRes();
	        if(app3resource != null) {
		        Bitmap icon3 = BitmapFactory.decodeResource(getResources(),app3resource);
		        appIcon3.setImageBitmap(icon3);        
		        appIcon3.getLayoutParams().height = h / 5;
		        appIcon3.getLayoutParams().width = h / 5;
		        appIcon3.setOnClickListener(this);
	        }
	        
	        slideFromLeft(0,appIcon1);
	        slideFromLeft(1,appIcon2);
	        slideFromLeft(2,appIcon3);
	    } catch(Exception e) {
	    	ExceptionLogger.getInstance().logDebug(Log.ERROR, "MenuActivity", "menuonCreate invalid icons");
            ExceptionLogger.getInstance().logException(MenuActivity.this, e, false);
	    }


	    
        final Button bt1 = (Button) findViewById(R.id.btStart);
      	  Button bt2 = (Button) findViewById(R.id.btRate);
      	  Button bt3 = (Button) findViewById(R.id.btshare);
      	  final Button bt4 = (Button) findViewById(R.id.btExit);
  
 		applyButtonStyle(bt1, buttonBg);
 		applyButtonStyle(bt2, buttonBg);
 		applyButtonStyle(bt3, buttonBg);
 		applyButtonStyle(bt4, buttonBg);
 		
        bt1.setOnClickListener(this);
        bt2.setOnClickListener(this);
        bt3.setOnClickListener(this);
        bt4.setOnClickListener(this);
        
            // The banner is created only when a unit id exists and banners are enabled. Otherwise
            // the field stays null and the lifecycle methods below skip it.
            String unitId = AppConfig.getInstance().getAdConfig().getBannerUnitId();
            if((unitId!= null) && AppConfig.getInstance().getAdConfig().isBannerEnabled()) {
	        	 banner = new AdView(this);
	        	 banner.setAdUnitId(unitId);
	        	 banner.setAdSize(AdSize.SMART_BANNER);
	        	 banner.loadAd(AdRequests.newRequest(this));
	        	 LinearLayout layout =  (LinearLayout)findViewById(R.id.adLayout);
	        	 layout.addView(banner);
            }
            
            // This activity is the load's callback, so its onAdFailed and onAdClosed receive the
            // outcome. With no unit id the load is only logged as skipped, and Start then depends
            // on whatever isReady returns.
            unitId = AppConfig.getInstance().getAdConfig().getInterstitialUnitId();
            if(unitId != null) {
                AppConfig.getInstance().getAdConfig().getInterstitial().load(MenuActivity.this, unitId, this);
            } else {
    	    	ExceptionLogger.getInstance().logDebug(Log.INFO, "MenuActivity", "menuInterNull");
            }

        	PackageManager pkgManager = getPackageManager();
        	if(pkgManager != null) {
        		// Returns null when no installer app is recorded for this package; that case is
        		// reported as "notMarket".
        		String installer = pkgManager.getInstallerPackageName(getPackageName());
        		if(installer == null) {
        			installer = "notMarket";
        		}
        		ExceptionLogger.getInstance().logError("installer", "MenuActivity", installer , installer);
        	}

        slideFromRight(0,bt1);
        slideFromRight(1,bt2);
        slideFromRight(2,bt3);
        slideFromRight(3,bt4);
        
        
        findViewById(R.id.linkEula).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // A failure to open the link is ignored without logging.
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://appmaker.example/"));
                startActivity(i);
            } catch(Exception e) {}
            }
        });
   	
    } catch(Exception e) {
    	ExceptionLogger.getInstance().logDebug(Log.ERROR, "MenuActivity", "menuonCreate continue");
        ExceptionLogger.getInstance().logException(MenuActivity.this, e, false);
        // finish is not called, so the half-built menu stays under the main screen.
        startActivity(new Intent(this, AppConfig.getInstance().getMainClass()));
    }
}
    
    
    @Override
    public void onDestroy() {
        try {
    	// The manager's banner calls do nothing while its banner is null; this screen's own banner
    	// is paused, resumed and destroyed with it.
    	InterstitialManager.getInstance().destroyBanner();
    	if(banner != null) banner.destroy();
        } catch(Exception e) {
        	ExceptionLogger.getInstance().logException(MenuActivity.this, e, true);
        }
    	// super runs after the banner cleanup and outside the try, so it is reached even when
    	// cleanup throws.
    	super.onDestroy();
    }
    @Override
    public void onPause() {
        try {
    	InterstitialManager.getInstance().pauseBanner();
    	if(banner != null) banner.pause();
        } catch(Exception e) {
        	ExceptionLogger.getInstance().logException(MenuActivity.this, e, true);
        }
    	// As in onDestroy, the banners are paused first, and super still runs if that throws.
    	super.onPause();
    }
    	
    @Override
    public void onResume() {
        try {
    	// Unlike onPause and onDestroy, super runs first and inside the try, before the banners
    	// resume.
    	super.onResume();
    	InterstitialManager.getInstance().resumeBanner();
    	if(banner != null) banner.resume();
        } catch(Exception e) {
        	ExceptionLogger.getInstance().logException(MenuActivity.this, e, true);
        }
    }
}
