/*
 * Stand-in for the QuickSDK channel SDK (sign-in, billing, exit), which is not rebuilt here:
 * only the members that the game calls, written from those calls.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/** Signs in a new guest account on each login. */
public class User {
	private static final User instance = new User();

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		final String uid = UUID.randomUUID().toString();
		final UserInfo user = new UserInfo(uid, "guest-" + uid.substring(0, 8), UUID.randomUUID().toString());
		Log.i(QuickSDK.TAG, "login " + uid);
		QuickSDK.deliver(new Runnable() {
			public void run() {
				QuickSDK.getInstance().getLoginNotifier().onSuccess(user);
			}
		});
	}

	public void logout(Activity activity) {
		Log.i(QuickSDK.TAG, "logout");
		QuickSDK.deliver(new Runnable() {
			public void run() {
				QuickSDK.getInstance().getLogoutNotifier().onSuccess();
			}
		});
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
		Log.i(QuickSDK.TAG, "setGameRoleInfo create=" + isCreate + " server=" + role.getServerID() + "/"
				+ role.getServerName() + " role=" + role.getGameRoleID() + "/" + role.getGameRoleName()
				+ " level=" + role.getGameRoleLevel());
	}
}
