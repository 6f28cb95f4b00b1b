/*
 * Counts the tests stored under the free-topic main item and posts the given action to the UI
 * thread only when that count is zero. Because the action is posted rather than run directly, the
 * database query can run off the main thread.
 */
package com.tellenix.mvp.presenter.activity;

import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.PageSet;

class FreeTopicCheckRunnable implements Runnable {
    final Runnable action;
    final Main2Activity activity;

    FreeTopicCheckRunnable(Main2Activity main2Activity, Runnable runnable) {
        activity = main2Activity;
        action = runnable;
    }

    @Override
    public void run() {
        long testNumByMainItem = DbAdapter.getTestNumByMainItem(
                activity.getApplicationContext(),
                PageSet.FreeTopic.getValue());
        if (testNumByMainItem == 0L) {
            activity.runOnUiThread(action);
        }
    }
}
