package com.cs.log;

import android.content.Context;

/**
 * Lazily created singleton that only writes to logcat.
 */
public class ExceptionLogger
{
	private static ExceptionLogger instance;

	/**
	 * Gets the instance of this class.
	 */
	public static synchronized ExceptionLogger getInstance() {
		// Synchronized so concurrent first calls create a single instance.
		if (instance == null) {
			instance = new ExceptionLogger();
		}
		return instance;
	}
	
	/**
	 * Logs the message of an application exception
	 */
	public void logException(Context context, Exception ex, boolean withSendMail) {		
		// String.valueOf keeps a null message from failing the log call.
		android.util.Log.d("IControlExceptions.Ex", String.valueOf(ex.getMessage()));
		return;
	}
	
	/**
	 * Logs the class name of an application error
	 */
	public void logError(String className, String methodName, String message, String url) {
		// Only the class name is logged; the method, message and url are not used.
		android.util.Log.d("IControlExceptions.", className);
		return;
	}
	
	/**
	 * priority is not used; everything is logged at debug level.
	 */
	public void logDebug(int priority, String tag, String message) {		
		android.util.Log.d(tag, message);
		return;
	}
}
