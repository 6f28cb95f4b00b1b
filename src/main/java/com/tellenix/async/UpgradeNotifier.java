/*
 * Runs the APK version check against the activity on top of EverStarApplication's activity stack,
 * and does nothing when the stack is empty.
 */
package com.tellenix.async;

import android.app.Activity;

import com.tellenix.global.EverStarApplication;
import com.tellenix.update.ApkUpdater;

/**
 * Hands the user's upgrade choice to the APK updater, on the screen in front.
 */
public class UpgradeNotifier {

    public static void notifyUpgrade() {
        if (EverStarApplication.activityStack.isEmpty()) {
            return;
        }
        Activity activity = EverStarApplication.activityStack.peek();
        new ApkUpdater(activity).checkVersion();
    }
}
