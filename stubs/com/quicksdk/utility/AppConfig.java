/*
 * Stand-in for the QuickSDK channel SDK (sign-in, billing, exit), which is not rebuilt here:
 * only the members that the game calls, written from those calls.
 */
package com.quicksdk.utility;

import android.content.Context;
import android.util.Log;

public class AppConfig {
	private static final AppConfig instance = new AppConfig();

	public static AppConfig getInstance() {
		return instance;
	}

	public void init(Context context) {
		Log.i("QuickSDK", "AppConfig init " + context.getPackageName());
	}
}
