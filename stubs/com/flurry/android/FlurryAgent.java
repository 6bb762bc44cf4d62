/** Stand-in for the Flurry analytics service: logs each call while logging is on. */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent
{
	private static boolean _logEnabled;

	private static void log(String method, Object... args)
	{
		// Calls made while logging is off are dropped entirely here, whereas the Flurry SDK's
		// setLogEnabled only controls its own log output.
		if(_logEnabled)
		{
			for(Object arg : args)
			{
				method += " " + arg;
			}
			Log.i("FlurryAgent", method);
		}
	}

	/**
	 * The context is ignored, unlike the Flurry SDK, which needs it.
	 */
	public static void init(Context context, String apiKey)
	{
		log("init", apiKey);
	}

	public static void onStartSession(Context context, String apiKey)
	{
		log("onStartSession", apiKey);
	}

	public static void onEndSession(Context context)
	{
		log("onEndSession");
	}

	public static void logEvent(String event)
	{
		log("logEvent", event);
	}

	public static void logEvent(String event, boolean timed)
	{
		log("logEvent", event, timed);
	}

	public static void logEvent(String event, Map<String, String> params)
	{
		log("logEvent", event, params);
	}

	public static void logEvent(String event, Map<String, String> params, boolean timed)
	{
		log("logEvent", event, params, timed);
	}

	public static void endTimedEvent(String event)
	{
		log("endTimedEvent", event);
	}

	public static void endTimedEvent(String event, Map<String, String> params)
	{
		log("endTimedEvent", event, params);
	}

	public static void onError(String errorId, String message, String errorClass)
	{
		log("onError", errorId, message, errorClass);
	}

	public static void onPageView()
	{
		log("onPageView");
	}

	public static void setUserId(String userId)
	{
		log("setUserId", userId);
	}

	public static void setAge(int age)
	{
		log("setAge", age);
	}

	public static void setGender(byte gender)
	{
		log("setGender", gender);
	}

	public static void setReportLocation(boolean enabled)
	{
		log("setReportLocation", enabled);
	}

	public static void setCaptureUncaughtExceptions(boolean enabled)
	{
		log("setCaptureUncaughtExceptions", enabled);
	}

	public static void setContinueSessionMillis(long millis)
	{
		log("setContinueSessionMillis", millis);
	}

	public static void setLogEnabled(boolean enabled)
	{
		_logEnabled = enabled;
	}
}
