/*
 * Loads the channel's key-value parameters from a properties file in the app's assets, once, when
 * the object is built.
 */
package com.cydator.sdk;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The channel's parameters, read from assets/sdk_params.properties.
 */
public class SDKParams {
	private final Properties properties = new Properties();

	public SDKParams(Context context) {
		try (InputStream in = context.getAssets().open("sdk_params.properties")) {
			properties.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getString(String key) {
		return properties.getProperty(key);
	}
}
