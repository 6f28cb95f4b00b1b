/*
 * Static helpers for the Baidu push service. init reads the api_key meta-data through getMetaValue
 * and starts push work with it, saveBindState stores the bind flag in preferences, and the public
 * log string collects text that push callbacks append.
 */
package com.tellenix.baidupush;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.tellenix.util.LogUtils;
import com.tellenix.util.PreferenceUtil;

/**
 * Baidu push set-up: starts the push service with the manifest's api_key, keeps the bind state,
 * and collects PushReceiver's log text.
 */
public class PushConfig {

    private static final String BIND_FLAG = "bind_flag";

    /** The push callbacks' log, appended by PushReceiver. */
    public static String log = "";

    /**
     * Starts push work when the manifest holds an api_key meta value that is not blank.
     */
    public static void init(Context context) {
        String apiKey = getMetaValue(context, "api_key");
        // A missing key, or one made only of whitespace, skips starting the push service entirely.
        if (apiKey != null && !"".equals(apiKey.trim())) {
            PushManager.startWork(context.getApplicationContext(), PushConstants.LOGIN_TYPE_API_KEY, apiKey);
        }
    }

    /**
     * The application's meta-data value under the name, or null when there is none.
     */
    public static String getMetaValue(Context context, String metaKey) {
        if (context == null || metaKey == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object value = metaData.get(metaKey);
                // String.valueOf turns non-string meta-data, such as a value the manifest stored
                // as a number, into its text form.
                return value == null ? null : String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged and falls through to return null, the same as having no
            // meta-data.
            LogUtils.logException(PushConfig.class, e);
        }
        return null;
    }

    /** Saves whether the device is bound to the push service. */
    public static void saveBindState(Context context, boolean bound) {
        // The flag is kept under the bind_flag key and overwritten on every call.
        PreferenceUtil.putBoolean(context, BIND_FLAG, bound);
    }
}
