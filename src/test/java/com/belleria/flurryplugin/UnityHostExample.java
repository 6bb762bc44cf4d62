/*
 * Runs one typical Unity-style sequence (start session, event, ad, end session) against the stubs
 * with no assertions, so the resulting log can be watched.
 */
package com.belleria.flurryplugin;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	@Test
	public void run()
	{
		// Echoes captured log lines to standard output so the calls show when run.
		ShadowLog.stream = System.out;
		UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
		FlurryPlugin plugin = FlurryPlugin.getSingleton();
		plugin.setLogEnabled(true);
		plugin.onStartSession("DEMO_API_KEY", "INTERSTITIAL_MAIN");
		plugin.logEventWithParams("level_complete", Collections.singletonMap("level", "3"));
		plugin.displayAd();
		plugin.onEndSession();
	}
}
