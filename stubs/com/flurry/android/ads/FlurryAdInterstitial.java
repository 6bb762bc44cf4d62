/** Stand-in for a Flurry interstitial ad. */
package com.flurry.android.ads;

import android.content.Context;
import android.util.Log;

public class FlurryAdInterstitial
{
	private final String _adSpace;
	private boolean _ready;

	public FlurryAdInterstitial(Context context, String adSpace)
	{
		_adSpace = adSpace;
	}

	/**
	 * Ready at once; the Flurry SDK fetches asynchronously.
	 */
	public void fetchAd()
	{
		_ready = true;
	}

	public boolean isReady()
	{
		return _ready;
	}

	public void displayAd()
	{
		Log.i("FlurryAdInterstitial", "displayAd " + _adSpace);
		_ready = false;
	}

	public void destroy()
	{
	}
}
