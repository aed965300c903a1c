// Stand-in for the ad service's banner: no ad network is here, so every load fails.
// Called members only.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	/** The ad service's code for a network error. */
	private static final int ERROR_CODE_NETWORK_ERROR = 2;

	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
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

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
