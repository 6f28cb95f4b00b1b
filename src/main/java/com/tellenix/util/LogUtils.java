/*
 * Wraps Android Log, with each level switched on or off by its own constant from DebugConfig. The
 * Class overloads use the simple class name as the tag and pass on to the String overloads.
 */
package com.tellenix.util;

import android.util.Log;

import com.tellenix.testapp.DebugConfig;

public class LogUtils {
	/**
	 * Each flag is fixed when the class is initialized.
	 */
	public static final boolean infoEnabled = DebugConfig.enableDownload;
	public static final boolean debugEnabled = DebugConfig.enableSearch;
	public static final boolean warnEnabled = DebugConfig.enableComments;
	public static final boolean errorEnabled = DebugConfig.enableNotifications;


	public static void logException(Class clazz, Exception ex) {
		logException(clazz.getSimpleName(), ex);
	}
	public static void info(Class clazz, String message) {
		info(clazz.getSimpleName(), message);
	}

	public static void logException(String tag, Exception ex) {
		// Exceptions are logged at error level, so they appear only when errorEnabled is true.
		error(tag, Log.getStackTraceString(ex));
	}

	public static void info(String tag, String message) {
		if (infoEnabled) {
			Log.i(tag, message);
		}
	}

	public static void debug(Class clazz, String message) {
		debug(clazz.getSimpleName(), message);
	}

	public static void error(String tag, String message) {
		if (errorEnabled) {
			Log.e(tag, message);
		}
	}

	public static void warn(Class clazz, String message) {
		warn(clazz.getSimpleName(), message);
	}

	public static void debug(String tag, String message) {
		if (debugEnabled) {
			Log.d(tag, message);
		}
	}

	public static void warn(String tag, String message) {
		if (warnEnabled) {
			Log.w(tag, message);
		}
	}
}
