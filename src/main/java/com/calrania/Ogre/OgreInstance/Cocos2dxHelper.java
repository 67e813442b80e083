package com.calrania.Ogre.OgreInstance;

import android.app.Activity;

/**
 * Keeps the game activity and the sound volumes for the engine, and gives OgreBitmap its context.
 */
public class Cocos2dxHelper {
	/**
	 * Each call replaces both the stored activity and OgreBitmap's context, so the last activity
	 * passed wins.
	 */
	private static Activity sActivity;
	private static float sBackgroundMusicVolume = 1f;
	private static float sEffectsVolume = 1f;

	public static void InitForOgreActivity(Activity activity) {
		sActivity = activity;
		OgreBitmap.setContext(activity);
	}

	public static void setBackgroundMusicVolume(float volume) {
		sBackgroundMusicVolume = volume;
	}

	public static void setEffectsVolume(float volume) {
		sEffectsVolume = volume;
	}
}
