/*
 * Relays the host application's proxy lifecycle into the Quick SDK. Attaching the base context
 * initialises its app config, registers its global receiver and starts its error collection. Proxy
 * creation then obtains an adapter factory and hands the application to that factory's activity
 * adapter for init.
 */
package com.cydator.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.quicksdk.Sdk;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.utility.AppConfig;
import com.quicksdk.utility.a;

public class QuickProxyApplication implements IApplicationListener {

	private IAdapterFactory factory = null;
	@Override
	public void onProxyCreate() {
		factory = a.a();
		factory.adtActivity().onApplicationInit(SDKManager.getInstance().getApplication());
	}

	@Override
	public void onProxyAttachBaseContext(Context context) {
		AppConfig.getInstance().init(context);
		Sdk.getInstance().registerGlobalReceiver(context);
		//第三方问题收集（全局使用）
		ExCollector.a(context);
	}

	@Override
	public void onProxyTerminate() {
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
	}

}
