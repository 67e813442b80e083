/*
 * Adapts the framework's user adapter to the Quick SDK. Constructing it initialises the SDK with
 * the manager's parameters, and each user call is then delegated to the QuickSSYSDK singleton.
 */
package com.cydator.sdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.cydator.sdk.utils.Arrays;

public class QuickUser extends UserAdapter {

	private String[] supportedMethods = new String[]{
		"login", 
		"logout"
		};

	public QuickUser(Activity context) {
		// SDK initialisation runs on every construction, with the Activity taken inside initSDK
		// from SDKManager.
		QuickSSYSDK.getInstance().initSDK(
				SDKManager.getInstance().getSDKParams());
	}

	/**
	 * Description:判断SDK对某一方法的支持情况
	 * @param methodName
	 *            待测试的方法名称
	 * @return true: SDK提供该方法的实现，false:SDK未实现该方法
	 */
	@Override
	public boolean isSupportMethod(String methodName) {

		// Support for exit depends on whether QuickSDK shows its own exit dialog. Only login and
		// logout are listed as always supported, and any other name returns false.
		if ("exit".equals(methodName)) {
			Log.d("Quick&&185", "is support exit !");
			return QuickSDK.getInstance().isShowExitDialog();
		} else if(Arrays.contain(supportedMethods, methodName)){
			return true;
		}
		return false;
	}

	/**
	 * Description:登录
	 */	
	@Override
	public void login() {
		QuickSSYSDK.getInstance().login();
	}

	/**
	 * Description: 注销
	 */
	@Override
	public void logout() {
		QuickSSYSDK.getInstance().logout();
	}
	
	/**
	 * Description: 退出游戏
	 */
	@Override
	public void exit() {
		QuickSSYSDK.getInstance().exit();
	}


	
	/**
	 * Description: 提交扩展信息
	 */
	@Override
	public void submitExtraData(UserExtraData data) {
		
		QuickSSYSDK.getInstance().submitUserInfo(data);

	}
	
}
