/** Stand-in for Unity's player, which sets currentActivity to the game's activity. */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer
{
	public static Activity currentActivity;
}
