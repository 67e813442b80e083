package com.cydator.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application-level callbacks that a channel's proxy application receives.
 */
public interface IApplicationListener {
	void onProxyCreate();

	/**
	 * Arrives before onProxyCreate, from the application's attachBaseContext.
	 */
	void onProxyAttachBaseContext(Context paramContext);

	void onProxyTerminate();

	void onProxyConfigurationChanged(Configuration paramConfiguration);
}
