/*
 * Stand-in for the QuickSDK channel SDK (sign-in, billing, exit), which is not rebuilt here:
 * only the members that the game calls, written from those calls.
 */
package com.quicksdk.utility;

import android.app.Application;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.IAdapterFactory;

/** Hands out the channel's adapter factory. */
public class a {
	private static final IAdapterFactory factory = new IAdapterFactory() {
		public IActivityAdapter adtActivity() {
			return new IActivityAdapter() {
				public void onApplicationInit(Application application) {
					Log.i("QuickSDK", "onApplicationInit " + application.getPackageName());
				}
			};
		}
	};

	public static IAdapterFactory a() {
		return factory;
	}
}
