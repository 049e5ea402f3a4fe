/*
 * Handles the install broadcast by reporting its referrer extra, joined with the app version, to
 * ExceptionLogger's error log and as an Answers "Source" event. Any exception is handed to
 * ExceptionLogger instead of leaving onReceive.
 */
package com.cs.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.cs.log.ExceptionLogger;

public class InstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    	try {
        String referrer = intent.getStringExtra("referrer");
	    	if(referrer == null) {
	    		// A missing extra is still reported: the log gets "null" and the event gets an
	    		// "unknown" source, so installs without a referrer are counted too.
	    		ExceptionLogger.getInstance().logError("referrer", MenuActivity.class.getName(), AppConfig.getInstance().getAppVersion(context), "null");
	    		Answers.getInstance().logCustom(new CustomEvent("Source").putCustomAttribute("source", "unknown " + AppConfig.getInstance().getAppVersion(context)));
	    	} else {
	    		ExceptionLogger.getInstance().logError("referrer", MenuActivity.class.getName(), AppConfig.getInstance().getAppVersion(context), referrer);
	    		Answers.getInstance().logCustom(new CustomEvent("Source")
	    		.putCustomAttribute("source", referrer + " " + AppConfig.getInstance().getAppVersion(context)) );
	    	}
    	} catch (Exception e){
    		ExceptionLogger.getInstance().logException(context, e,true);
    	}
    	
    }
}
