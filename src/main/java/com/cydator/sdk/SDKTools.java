/*
 * Treats null and "" alike, but text made only of spaces counts as not empty.
 */
package com.cydator.sdk;

public class SDKTools {
	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
