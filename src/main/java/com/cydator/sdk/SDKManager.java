/*
 * Shared state of the SDK layer, kept in one instance. The application's attachBaseContext and
 * onCreate are forwarded to the proxy application first. init then stores the activity and the
 * game's listener and loads the channel parameters. The result methods all call that listener, so
 * they need init to have run.
 */
package com.cydator.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.cydator.sdk.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The core that the channel adapter talks to: it holds the game's context, parameters, activity
 * callback and token, and hands the channel's results on to the game's listener.
 */
public class SDKManager {
	private static SDKManager instance;

	/**
	 * Created together with the manager, so the proxy already exists when the application's first
	 * callback is forwarded to it.
	 */
	private final IApplicationListener applicationProxy = new QuickProxyApplication();
	private Application application;
	private Activity context;
	private SuperSYInitListener listener;
	private SDKParams sdkParams;
	private ActivityCallbackAdapter activityCallback;
	private UToken tokenData;

	public static SDKManager getInstance() {
		if (instance == null) {
			instance = new SDKManager();
		}
		return instance;
	}

	/** From the application's attachBaseContext; onAppCreate follows from its onCreate. */
	public void onAppAttachBaseContext(Application application, Context base) {
		this.application = application;
		applicationProxy.onProxyAttachBaseContext(base);
	}

	public void onAppCreate() {
		applicationProxy.onProxyCreate();
	}

	public void init(Activity context, SuperSYInitListener listener) {
		this.context = context;
		this.listener = listener;
		this.sdkParams = new SDKParams(context);
	}

	public Activity getContext() {
		return context;
	}

	public Application getApplication() {
		return application;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	public ActivityCallbackAdapter getActivityCallback() {
		return activityCallback;
	}

	public UToken getUToken() {
		return tokenData;
	}

	/**
	 * Sends a channel code to the listener: 1 and 2 go to onInitResult, 5 goes to onLoginResult
	 * with a null user and token, and 10, 11, 33 and 34 go to onPayResult. Any other code is only
	 * logged. For example, 33 with "cancel" becomes onPayResult(33, "cancel").
	 */
	public void onResult(int code, String msg) {
		Log.d("SDKManager", "onResult code:" + code + " msg:" + msg);
		switch (code) {
			case 1:
			case 2:
				listener.onInitResult(code, msg);
				break;
			case 5:
				listener.onLoginResult(code, null, null);
				break;
			case 10:
			case 11:
			case 33:
			case 34:
				listener.onPayResult(code, msg);
				break;
		}
	}

	/**
	 * The token is stored first, so getUToken already returns it while the listener handles the
	 * login, which is reported with code 4.
	 */
	public void onLoginResult(String result) throws JSONException {
		keepToken(result);
		listener.onLoginResult(4, tokenData.getUserID(), tokenData.getToken());
	}

	public void onSwitchAccount(String result) throws JSONException {
		keepToken(result);
		listener.onSwitchAccount(tokenData.getUserID(), tokenData.getToken());
	}

	public void onLogout() {
		listener.onLogout();
	}

	/**
	 * A result of {"uid":"u1","token":"t1"} becomes UToken("u1","t1"). Bad JSON or a missing key
	 * throws JSONException before tokenData is assigned, so the previous token stays.
	 */
	private void keepToken(String result) throws JSONException {
		JSONObject json = new JSONObject(result);
		tokenData = new UToken(json.getString("uid"), json.getString("token"));
	}
}
