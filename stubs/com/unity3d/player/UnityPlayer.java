// Stand-in for the Unity engine's player, not rebuilt here: it holds only the game's activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	public static Activity currentActivity;
}
