/*
 * Reads facts about the running handset from Build and from the Application's system services.
 * Screen size and density bucket both come from a freshly filled DisplayMetrics. The id methods
 * return empty strings without reading the device.
 */
package com.dratabex.trianglelib.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Helpers for capturing information on the running handset
 * 
 */
public class HandsetProfileHelper {

	public static final String OS = "ANDROID";

	public static String getManufacturerName() {
		return Build.MANUFACTURER;
	}

	public static String getHandsetModelName() {
		return Build.MODEL;
	}

	/**
	 * This returns Build.MODEL, the same value as getHandsetModelName.
	 */
	public static String getHandsetModelNo() {
		return Build.MODEL;
	}

	public static int getScreenWidth(Application appInCtx) {
		return getDisplayMetrics(appInCtx).widthPixels;
	}

	public static int getScreenHeight(Application appInCtx) {
		return getDisplayMetrics(appInCtx).heightPixels;
	}

	public static String getDSC(Application appInCtx) {
		int densityDpi = getDisplayMetrics(appInCtx).densityDpi;
		String dsc;
		// Only the exact densityDpi values 120, 160, 240, 320, 480 and 640 map to their own names.
		// Any other value, such as 213 or 400, falls back to "xhdpi".
		switch (densityDpi) {
		case 120:// LDPI
			dsc = "ldpi";
			break;
		case 160:// MDPI
			dsc = "mdpi";
			break;
		case 240:// HDPI
			dsc = "hdpi";
			break;
		case 320:// XHDPI
			dsc = "xhdpi";
			break;
		case 480:// XXHDPI
			dsc = "xxhdpi";
			break;
		case 640:// XXXHDPI
			dsc = "xxxhdpi";
			break;
		default:
			dsc = "xhdpi";
		}
		return dsc;
	}

	/**
	 * A new DisplayMetrics is filled from the default display on each call, so width, height and
	 * density each query the WindowManager again.
	 */
	public static DisplayMetrics getDisplayMetrics(Application appInCtx) {
		WindowManager wm = (WindowManager) appInCtx.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		return metrics;
	}

	public static TelephonyManager getTelephonyManager(Application appInCtx) {
		TelephonyManager tm = (TelephonyManager) appInCtx.getSystemService(Context.TELEPHONY_SERVICE);
		return tm;
	}

	public static String getOS() {
		return OS;
	}

	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * The argument is ignored, and the result is always "". getICCID and getIEMI behave the same
	 * way.
	 */
	public static String getHandsetId(Application appInCtx) {
		final String deviceId = "";
		return deviceId;
	}

	public static String getICCID(Application appInCtx) {
		String iccid = "";
		return iccid;
	}

	public static String getIEMI(Application appInCtx) {
		String imei = "";
		return imei;
	}

}
