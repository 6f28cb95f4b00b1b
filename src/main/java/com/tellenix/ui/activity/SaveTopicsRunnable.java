/*
 * Writes the whole activity.topics list to the database in one DbAdapter batch call. Any exception
 * is logged and swallowed, so the thread running it never sees the failure.
 */
package com.tellenix.ui.activity;

import com.tellenix.database.DbAdapter;
import com.tellenix.util.LogUtils;

/**
 * 缓存答题数据到DB的任务
 * After handing in: the wrong answers go to the wrong set and the right ones are recorded, both
 * queued for upload.
 */
class SaveTopicsRunnable implements Runnable {

    final Topic2Activity activity;

    SaveTopicsRunnable(Topic2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            DbAdapter.updateRightAndWrongBatch(activity.getApplicationContext(), activity.topics);
        } catch (Exception e) {
            LogUtils.logException(SaveTopicsRunnable.class, e);
        }
    }
}
