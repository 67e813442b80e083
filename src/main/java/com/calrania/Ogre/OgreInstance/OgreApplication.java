/*
 * Process-wide application object that forwards the attach and create callbacks to the SDK
 * manager, initialising the crash handler in onCreate before the SDK's create hook runs.
 */
package com.calrania.Ogre.OgreInstance;

import android.app.Application;
import android.content.Context;

import com.cydator.sdk.SDKManager;

public class OgreApplication extends Application {
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		SDKManager.getInstance().onAppAttachBaseContext(this, base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandler crashHandler = CrashHandler.getInstance();
		// 注册crash捕捉及执行
		crashHandler.init(this);
		SDKManager.getInstance().onAppCreate();

	}
}
