/*
 * Stand-in for the QuickSDK channel SDK (sign-in, billing, exit), which is not rebuilt here:
 * only the members that the game calls, written from those calls.
 */
package com.quicksdk.ex;

import android.content.Context;
import android.util.Log;

/** The SDK's problem collector; the stand-in only logs that it started. */
public class ExCollector {
	public static void a(Context context) {
		Log.i("QuickSDK", "ExCollector started");
	}
}
