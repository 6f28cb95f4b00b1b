/*
 * Thin static wrappers over the default SharedPreferences file: getters return the stored value or
 * the given default, and each setter writes one key.
 */
package com.tellenix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tellenix.global.EverStarApplication;

/**
 * Reads and writes the app's default shared preferences. The calls without a Context use the
 * application context.
 */
public class PreferenceUtil {

    private static SharedPreferences getPreferences(Context context) {
        // Every context of the app maps to the same default preferences file, so the overloads
        // with and without a context read and write the same data.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static SharedPreferences getPreferences() {
        return getPreferences(EverStarApplication.appContext);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get straight afterwards already sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        // Same as putString without a context.
        putString(key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * If the key holds a value of another type, the typed getter throws ClassCastException.
     */
    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }
}
