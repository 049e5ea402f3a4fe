/*
 * An ad position with an owner, a ready check and a load call.
 */
package com.cs.core;

import android.app.Activity;

public interface AdSlot {
	public void setOwner(AdSlot owner);
	public Boolean isReady();
	public void load(Activity activity, String mAdId, AdCallback callback);
}
