/*
 * Events an ad wrapper reports to its owner: loaded, failed and closed.
 */
package com.cs.core;

public interface AdCallback {
	public void onAdLoaded();
	public void onAdFailed();
	public void onAdClosed();
}
