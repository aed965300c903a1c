// Stand-in for the ad service's interstitial: no ad network is here, so every load fails and
// isLoaded() stays false. Called members only.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	/** The ad service's code for a network error. */
	private static final int ERROR_CODE_NETWORK_ERROR = 2;

	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null) {
			listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
		}
	}

	public boolean isLoaded() {
		return false;
	}

	/** Never reached: nothing loads. */
	public void show() {
	}
}
