/*
 * Stand-in for the QuickSDK channel SDK (sign-in, billing, exit), which is not rebuilt here:
 * only the members that the game calls, written from those calls.
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String msg, String desc);
}
