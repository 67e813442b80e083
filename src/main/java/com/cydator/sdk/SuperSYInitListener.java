package com.cydator.sdk;

/**
 * The game's listener for the SDK's results.
 */
public interface SuperSYInitListener {
	void onInitResult(int resultCode, String msg);

	/**
	 * Code 4 carries a user and token; code 5 carries nulls.
	 */
	void onLoginResult(int resultCode, String userId, String token);

	void onPayResult(int resultCode, String msg);

	void onLogout();

	void onSwitchAccount(String userId, String token);
}
