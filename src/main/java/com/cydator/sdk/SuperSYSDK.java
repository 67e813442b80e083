package com.cydator.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * The facade the game calls: init, login, logout, pay, role data, exit and the activity's
 * lifecycle, handed to the channel's user plugin, QuickSSYSDK and the registered callback.
 */
public class SuperSYSDK {
	private static SuperSYSDK instance;
	private UserAdapter userPlugin;

	public static SuperSYSDK getInstance() {
		if (instance == null) {
			instance = new SuperSYSDK();
		}
		return instance;
	}

	/**
	 * Must run before login, logout, submitExtraData and exitSDK, which use userPlugin, set only
	 * here. QuickUser is built before onCreate, which goes to whichever callback is registered at
	 * that point.
	 */
	public void init(Activity activity, SuperSYInitListener listener) {
		SDKManager.getInstance().init(activity, listener);
		userPlugin = new QuickUser(activity);
		// init runs inside the activity's onCreate, so the channel's onCreate is due now.
		callback().onCreate();
	}

	/**
	 * activity is not used; the plugin keeps the activity given to init.
	 */
	public void login(Activity activity) {
		userPlugin.login();
	}

	public void logout() {
		userPlugin.logout();
	}

	public void submitExtraData(UserExtraData data) {
		userPlugin.submitExtraData(data);
	}

	/**
	 * activity and the user plugin are bypassed; payment goes through QuickSSYSDK alone.
	 */
	public void pay(Activity activity, PayParams params) {
		QuickSSYSDK.getInstance().pay(params);
	}

	/** The channel's exit dialog where it has one, else the game's own. */
	public void exitSDK(SuperSYExitListener listener) {
		if (userPlugin.isSupportMethod("exit")) {
			userPlugin.exit();
		} else {
			listener.onGameExit();
		}
	}

	/**
	 * Read anew on each event, so a later setActivityCallback takes effect from the next lifecycle
	 * call.
	 */
	private ActivityCallbackAdapter callback() {
		return SDKManager.getInstance().getActivityCallback();
	}

	public void onStart() {
		callback().onStart();
	}

	public void onRestart() {
		callback().onRestart();
	}

	public void onResume() {
		callback().onResume();
	}

	public void onPause() {
		callback().onPause();
	}

	public void onStop() {
		callback().onStop();
	}

	public void onDestroy() {
		callback().onDestroy();
	}

	public void onNewIntent(Intent intent) {
		callback().onNewIntent(intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		callback().onActivityResult(requestCode, resultCode, data);
	}

	public void onBackPressed() {
		callback().onBackPressed();
	}

	public void onConfigurationChanged(Configuration newConfig) {
		callback().onConfigurationChanged(newConfig);
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		callback().onRequestPermissionResult(requestCode, permissions, grantResults);
	}
}
