package com.cydator.sdk;

/**
 * The signed-in user's channel id and token.
 */
public class UToken {
	/**
	 * Both fields are final, so a new login replaces the whole token.
	 */
	private final String userID;
	private final String token;

	public UToken(String userID, String token) {
		this.userID = userID;
		this.token = token;
	}

	public String getUserID() {
		return userID;
	}

	public String getToken() {
		return token;
	}
}
