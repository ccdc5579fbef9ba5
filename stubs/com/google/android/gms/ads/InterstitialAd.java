// A plain stand-in for the ad service's interstitial: it fetches and shows nothing. A load
// completes at once; show() uses the ad up.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd
{
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void loadAd(AdRequest request)
	{
		loaded = true;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		loaded = false;
	}
}
