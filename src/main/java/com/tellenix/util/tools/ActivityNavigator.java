/*
 * Opens screens and converts sizes. Every start variant goes through start, which adds the
 * new-task flag when the context is not an Activity. The pixel helpers all go through dpToPx with
 * the context's display metrics. isTopActivity asks the activity service about the most recent
 * task only.
 */
package com.tellenix.util.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import java.util.List;

/**
 * Starts activities and converts dp sizes to pixels.
 */
public class ActivityNavigator {

    /**
     * Starts the activity. From a context that is not an Activity the intent gets
     * FLAG_ACTIVITY_NEW_TASK, which Android requires there.
     */
    public static void start(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as start; launch and navigate below do exactly the same.
     */
    public static void startActivity(Context context, Class<?> activityClass) {
        start(context, activityClass);
    }

    public static void launch(Context context, Class<?> activityClass) {
        start(context, activityClass);
    }

    public static void navigate(Context context, Class<?> activityClass) {
        start(context, activityClass);
    }

    /**
     * Called right after finish(): the closing screen fades out while the next one fades in.
     */
    public static void afterFinish(Activity activity) {
        // The first animation is for the screen coming in and the second for the one leaving, so
        // the call has to follow finish() to apply to that change.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * True when the task's top activity has the given class name.
     */
    public static boolean isTopActivity(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || className == null) {
            return false;
        }
        // Only the first entry, the most recent task, is looked at. A missing service, a null
        // class name or an empty task list all give false.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        return top != null && className.equals(top.getClassName());
    }

    public static float dpToPx(Context context, float dp) {
        // Multiplies by the display density: at density 2.0, 10 dp gives 20.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** dp to whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        // Math.round rounds halves up: at density 1.5, 15 dp is 22.5 px and becomes 23.
        return Math.round(dpToPx(context, dp));
    }

    public static int toPixels(Context context, int dp) {
        // The int dp widens to float, so the result equals dp2px.
        return dp2px(context, dp);
    }
}
