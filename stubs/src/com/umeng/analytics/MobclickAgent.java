/*
 * Small stand-in for the Umeng analytics SDK (com.umeng.analytics), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Session tracking. There is no analytics server here: a screen's resume and pause are written
 * to the log under the configured key and channel, nothing is sent.
 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + screenName(context) + " key=" + AnalyticsConfig.sAppkey
                + " channel=" + AnalyticsConfig.sChannel);
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + screenName(context));
    }

    /**
     * Only the log sees events and the session end here, as it does resume and pause; the Umeng
     * SDK records them for reporting.
     */
    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId + " on " + screenName(context));
    }

    public static void onKillProcess(Context context) {
        Log.d(TAG, "session end " + screenName(context));
    }

    private static String screenName(Context context) {
        return context == null ? "null" : context.getClass().getName();
    }
}
