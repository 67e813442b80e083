package com.cydator.sdk;

/**
 * Called when the game shows its own exit dialog.
 */
public interface SuperSYExitListener {
	/**
	 * Used only when the channel's user plugin has no exit method.
	 */
	void onGameExit();
}
