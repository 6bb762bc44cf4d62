/*
 * Robolectric tests drive the FlurryPlugin singleton and check which Flurry stub calls it makes by
 * reading the Android log back per tag. Each test compares the full ordered list of messages, so
 * both the call order and the text the stubs build are part of every assertion.
 */
package com.belleria.flurryplugin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FlurryPluginTest
{
	/**
	 * The singleton outlives each test and the last test turns logging off, so logging is switched
	 * back on and the captured log emptied before every test.
	 */
	@Before
	public void setUp()
	{
		UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
		FlurryPlugin.getSingleton().setLogEnabled(true);
		ShadowLog.clear();
	}

	/**
	 * Messages logged under the tag, in logging order.
	 */
	private static List<String> logs(String tag)
	{
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void sessionAndAds()
	{
		FlurryPlugin plugin = FlurryPlugin.getSingleton();
		plugin.onStartSession("key1", "space1");
		assertEquals(Arrays.asList("init key1", "onStartSession key1"), logs("FlurryAgent"));
		// Two back-to-back calls are expected to display only once, while a later call displays
		// again.
		plugin.displayAd();
		plugin.displayAd();
		assertEquals(Arrays.asList("displayAd space1"), logs("FlurryAdInterstitial"));
		FlurryPlugin.getSingleton().displayAd();
		assertEquals(Arrays.asList("displayAd space1", "displayAd space1"), logs("FlurryAdInterstitial"));
	}

	@Test
	public void events()
	{
		FlurryPlugin plugin = FlurryPlugin.getSingleton();
		Map<String, String> params = Collections.singletonMap("n", "2");
		plugin.logEvent("start");
		plugin.logEventWithParams("level", params);
		plugin.logTimedEvent("boss");
		plugin.logTimedEventWithParams("stage", params);
		plugin.endTimedEvent("boss");
		plugin.endTimedEventWithParams("stage", params);
		plugin.onEndSession();
		assertEquals(Arrays.asList("logEvent start", "logEvent level {n=2}", "logEvent boss true", "logEvent stage {n=2} true",
				"endTimedEvent boss", "endTimedEvent stage {n=2}", "onEndSession"), logs("FlurryAgent"));
	}

	@Test
	public void errorsPageViewsUserAndSettings()
	{
		FlurryPlugin plugin = FlurryPlugin.getSingleton();
		plugin.onError("e1", "boom", "IOException");
		plugin.onPageView();
		plugin.setUserID("u7");
		plugin.setAge(30);
		// The byte is appended through string concatenation, so it appears in the log as the
		// number 1.
		plugin.setGender((byte) 1);
		plugin.setReportLocation(false);
		plugin.setCrashReporting(true);
		plugin.setContinueSessionMillis(5000);
		// Logging is off from here, so the second onPageView is expected to log nothing and the
		// list ends at setContinueSessionMillis.
		plugin.setLogEnabled(false);
		plugin.onPageView();
		assertEquals(Arrays.asList("onError e1 boom IOException", "onPageView", "setUserId u7", "setAge 30", "setGender 1",
				"setReportLocation false", "setCaptureUncaughtExceptions true", "setContinueSessionMillis 5000"), logs("FlurryAgent"));
	}
}
