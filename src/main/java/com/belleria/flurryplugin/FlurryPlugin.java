/*
 * Bridges a Unity game to the Flurry analytics and ad SDK through one lazily created shared
 * instance. onStartSession must run first: on the UI thread it initializes the agent, starts the
 * session, and creates and fetches an interstitial for the given ad space. displayAd depends on
 * the interstitial and ad space name set there. Event logging calls are posted to the UI thread of
 * the current Unity activity, while the user, error and settings calls go straight to the agent on
 * the caller's thread.
 */
package com.belleria.flurryplugin;

import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class FlurryPlugin
{
	private static FlurryPlugin INSTANCE = null;
	/**
	 * Null until onStartSession's runnable runs; replaced by displayAd whenever no ad is ready.
	 */
	private FlurryAdInterstitial _flurryAdInterstitial;
	/**
	 * Kept so displayAd can rebuild the interstitial for the same ad space.
	 */
	private String _adSpaceName;
	
	/**
	 * Private so that instances come only from getSingleton.
	 */
	private FlurryPlugin()
	{
	}
	
	public static FlurryPlugin getSingleton()
	{
		if(INSTANCE == null)
		{
			INSTANCE = new FlurryPlugin();
		}
		return INSTANCE;
	}
	
	public void onStartSession(final String apiKey,final String adSpaceName)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				FlurryAgent.init(UnityPlayer.currentActivity, apiKey);
				FlurryAgent.onStartSession(UnityPlayer.currentActivity, apiKey);
				_adSpaceName = adSpaceName;
				_flurryAdInterstitial = new FlurryAdInterstitial(UnityPlayer.currentActivity, adSpaceName);
				_flurryAdInterstitial.fetchAd();
			}
		});
	}
	
	public void onEndSession()
	{
		// Unlike the logging calls, this runs on the caller's thread rather than being posted to
		// the UI thread.
		FlurryAgent.onEndSession(UnityPlayer.currentActivity);
	}
	
	public void logEvent(final String event)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				FlurryAgent.logEvent(event);
			}
		});
	}
	
	public void logTimedEvent(final String event)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				// The true flag makes this a timed event, which endTimedEvent closes later under
				// the same name.
				FlurryAgent.logEvent(event, true);
			}
		});
	}
	
	public void logEventWithParams(final String event, final Map<String, String> map)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				FlurryAgent.logEvent(event, map);
			}
		});
	}
	
	public void logTimedEventWithParams(final String event, final Map<String, String> map)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				FlurryAgent.logEvent(event, map, true);
			}
		});
	}
	
	public void endTimedEvent(final String event)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				FlurryAgent.endTimedEvent(event);
			}
		});
	}

	public void endTimedEventWithParams(final String event, final Map<String, String> map)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				FlurryAgent.endTimedEvent(event, map);
			}
		});
	}
	
	public void displayAd()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				// An ad appears only once the earlier fetch has finished, so a call made too soon
				// shows nothing.
				if(_flurryAdInterstitial.isReady())
				{
					_flurryAdInterstitial.displayAd();
				}
				else
				{
					// Not ready yet: start a fresh fetch for the next call
					_flurryAdInterstitial.destroy();
					_flurryAdInterstitial= new FlurryAdInterstitial(UnityPlayer.currentActivity, _adSpaceName); 
					_flurryAdInterstitial.fetchAd();
				}
			}
		});
	}
	
	public void onError(String errorId, String message, String errorClass)
	{
		FlurryAgent.onError(errorId, message, errorClass );
	}

	public void onPageView()
	{
		FlurryAgent.onPageView();
	}
	
	public void setUserID(String userId)
	{
		FlurryAgent.setUserId(userId);
	}
	
	public void setAge(int age)
	{
		FlurryAgent.setAge(age);
	}

	public void setGender(byte gender)
	{
		FlurryAgent.setGender(gender);
	}
	
	public void setReportLocation(boolean enabled)
	{
		FlurryAgent.setReportLocation(enabled);
	}
	
	public void setCrashReporting(boolean enabled)
	{
		FlurryAgent.setCaptureUncaughtExceptions(enabled);		
	}
	
	public void setContinueSessionMillis(long millis)
	{
		FlurryAgent.setContinueSessionMillis(millis);
	}
	
	public void setLogEnabled(boolean enabled)
	{
		FlurryAgent.setLogEnabled(enabled);
	}
	
}
