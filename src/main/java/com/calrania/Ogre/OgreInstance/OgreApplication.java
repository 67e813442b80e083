package com.calrania.Ogre.OgreInstance;

import android.app.Application;

public class OgreApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Installed in onCreate so crash capture is active before any activity starts.
		CrashHandler crashHandler = CrashHandler.getInstance();
		// 注册crash捕捉及执行
		crashHandler.init(this);

	}
}
