/*
 * Stand-in for the game's native engine library, which is not rebuilt here. On a device
 * these methods are native; here each one logs (tag OgreJNILib) what the engine received.
 */
package com.calrania.Ogre.OgreInstance;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OgreJNILib {
	private static final String TAG = "OgreJNILib";

	public static void init(int width, int height) {
		Log.i(TAG, "init " + width + "x" + height);
	}

	public static void render() {
		Log.v(TAG, "render");
	}

	public static void destroy() {
		Log.i(TAG, "destroy");
	}

	public static void setQuDao(String quDao) {
		Log.i(TAG, "setQuDao " + quDao);
	}

	public static void setOBBPath(String path) {
		Log.i(TAG, "setOBBPath " + path);
	}

	public static void nativeSetDeviceInfomation(String netType, String imei, String imsi,
			String macAddress, String phoneNumber, String model) {
		Log.i(TAG, "nativeSetDeviceInfomation net=" + netType + " imei=" + imei + " imsi=" + imsi
				+ " mac=" + macAddress + " phone=" + phoneNumber + " model=" + model);
	}

	public static void nativeSetExternalAssetPath(String path) {
		Log.i(TAG, "nativeSetExternalAssetPath " + path);
	}

	public static void natvieSetSdcardSizeInfo(long cardSize, long freeSize) {
		Log.i(TAG, "natvieSetSdcardSizeInfo " + cardSize + " " + freeSize);
	}

	public static void nativeInitBitmapDC(int width, int height, byte[] pixels) {
		Log.i(TAG, "nativeInitBitmapDC " + width + "x" + height + " " + pixels.length + " bytes");
	}

	public static void keyBordInputFinsh(String text) {
		Log.i(TAG, "keyBordInputFinsh " + text);
	}

	public static void changeZhangHao() {
		Log.i(TAG, "changeZhangHao");
	}

	/** Reads the data as the engine does: an int count, then that many UTF strings. */
	public static void setLoginDataFromQuDaoServerByteArray(byte[] data, int editableCount) {
		List<String> values = new ArrayList<String>();
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			int count = in.readInt();
			for (int i = 0; i < count; i++) {
				values.add(in.readUTF());
			}
		} catch (IOException e) {
			Log.e(TAG, "bad login data", e);
		}
		Log.i(TAG, "setLoginDataFromQuDaoServerByteArray " + values + " " + editableCount);
	}
}
