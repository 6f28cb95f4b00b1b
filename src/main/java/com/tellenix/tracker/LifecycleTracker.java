/*
 * Thin static wrappers over MobclickAgent. onUpgrade records the "upgrade" event, and release lets
 * the agent store the session before the process ends.
 */
package com.tellenix.tracker;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Reports the app's lifecycle events to analytics: the user's choice to upgrade, and the end of
 * the main screen, when the session's data is flushed.
 */
public class LifecycleTracker {

    public static void onUpgrade(Activity activity) {
        MobclickAgent.onEvent(activity, "upgrade");
    }

    public static void release(Context context) {
        MobclickAgent.onKillProcess(context);
    }
}
