/*
 * Stand-in for the QuickSDK channel SDK (sign-in, billing, exit), which is not rebuilt here:
 * only the members that the game calls, written from those calls.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Init, exit and the activity's lifecycle; the lifecycle calls only log. */
public class Sdk {
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	public void init(Activity activity, String productCode, String productKey) {
		Log.i(QuickSDK.TAG, "init productCode=" + productCode);
		QuickSDK.deliver(new Runnable() {
			public void run() {
				QuickSDK.getInstance().getInitNotifier().onSuccess();
			}
		});
	}

	public void exit(Activity activity) {
		Log.i(QuickSDK.TAG, "exit");
		QuickSDK.deliver(new Runnable() {
			public void run() {
				QuickSDK.getInstance().getExitNotifier().onSuccess();
			}
		});
	}

	public void registerGlobalReceiver(Context context) {
		Log.i(QuickSDK.TAG, "registerGlobalReceiver");
	}

	public void onCreate(Activity activity) {
		Log.i(QuickSDK.TAG, "onCreate");
	}

	public void onStart(Activity activity) {
		Log.i(QuickSDK.TAG, "onStart");
	}

	public void onRestart(Activity activity) {
		Log.i(QuickSDK.TAG, "onRestart");
	}

	public void onResume(Activity activity) {
		Log.i(QuickSDK.TAG, "onResume");
	}

	public void onPause(Activity activity) {
		Log.i(QuickSDK.TAG, "onPause");
	}

	public void onStop(Activity activity) {
		Log.i(QuickSDK.TAG, "onStop");
	}

	public void onDestroy(Activity activity) {
		Log.i(QuickSDK.TAG, "onDestroy");
	}

	public void onNewIntent(Intent intent) {
		Log.i(QuickSDK.TAG, "onNewIntent " + intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(QuickSDK.TAG, "onActivityResult " + requestCode + " " + resultCode);
	}
}
