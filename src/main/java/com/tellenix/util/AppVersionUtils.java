/*
 * Reads the versionName of the app's own package and never returns null.
 */
package com.tellenix.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tellenix.global.EverStarApplication;

/**
 * The app's version name from the package manager.
 */
public class AppVersionUtils {

    public static String getVersionName() {
        // Uses the application context held by the application class; while that is null, the
        // result is "".
        return getVersionName(EverStarApplication.appContext);
    }

    /**
     * Returns "" when the package info cannot be read.
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            // Flag 0 asks for no extra package data; only versionName is read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.logException(AppVersionUtils.class, e);
            return "";
        }
    }
}
