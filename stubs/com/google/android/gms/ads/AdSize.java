// Stand-in for the ad service's banner size: no ad network is here. Called members only.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}
