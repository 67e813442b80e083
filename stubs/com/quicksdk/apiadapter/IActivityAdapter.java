/*
 * Stand-in for the QuickSDK channel SDK (sign-in, billing, exit), which is not rebuilt here:
 * only the members that the game calls, written from those calls.
 */
package com.quicksdk.apiadapter;

import android.app.Application;

/** The channel's activity adapter; here it has only the application-time hook. */
public interface IActivityAdapter {
	void onApplicationInit(Application application);
}
