package com.cydator.sdk;

/**
 * The user plugin of a channel: login, logout, exit and role data.
 */
public abstract class UserAdapter {
	/**
	 * exitSDK asks with the name "exit" before calling exit.
	 */
	public abstract boolean isSupportMethod(String methodName);

	public abstract void login();

	public abstract void logout();

	public abstract void exit();

	public abstract void submitExtraData(UserExtraData data);
}
