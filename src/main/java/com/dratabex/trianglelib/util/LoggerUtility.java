/*
 * Since every body is empty, logging calls anywhere cost only the evaluation of their arguments,
 * such as the Date objects DateUtility builds before calling debug.
 */
package com.dratabex.trianglelib.util;

import android.content.Context;

/**
 * Utility class that provides methods for logging. All methods are currently
 * no-ops.
 * 
 */
public class LoggerUtility {

	private static String PRE_FIX = "Pay&Play";

	public static void error(Object msg) {
	}

	public static void debug(Object msg) {
	}

	public static void info(Object msg) {
	}

	public static void error(String tag, Object msg) {
	}

	public static void debug(String tag, Object msg) {
	}

	public static void info(String tag, Object msg) {
	}

	public static void generateSqlLiteDBBackup(Context context) {
	}

	public static void saveToSdcard(String eMsg) {
	}

	public static void println(Object msg) {
	}

}
