/*
 * Stand-in for the QuickSDK channel SDK (sign-in, billing, exit), which is not rebuilt here:
 * only the members that the game calls, written from those calls.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

/** Billing: answers unpaid unless a test's own call set it to paid. */
public class Payment {
	private static final Payment instance = new Payment();
	private boolean paid = false;

	public static Payment getInstance() {
		return instance;
	}

	/** For tests only. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void pay(Activity activity, final OrderInfo order, GameRoleInfo role) {
		Log.i(QuickSDK.TAG, "pay goods=" + order.getGoodsID() + " amount=" + order.getAmount() + " count="
				+ order.getCount() + " role=" + role.getGameRoleID() + "/" + role.getGameRoleName()
				+ " level=" + role.getGameRoleLevel());
		final boolean result = paid;
		QuickSDK.deliver(new Runnable() {
			public void run() {
				if (result) {
					QuickSDK.getInstance().getPayNotifier().onSuccess(UUID.randomUUID().toString(), order.getCpOrderID(), order.getExtrasParams());
				} else {
					QuickSDK.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid", "");
				}
			}
		});
	}
}
