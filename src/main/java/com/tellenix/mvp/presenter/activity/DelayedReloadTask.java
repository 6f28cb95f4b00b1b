/*
 * Blocks whichever thread runs it for 500 ms with SystemClock.sleep, then asks MyCourseActivity to
 * load its courses again.
 */
package com.tellenix.mvp.presenter.activity;

import android.os.SystemClock;

/**
 * 延时重新加载课程信息
 */
class DelayedReloadTask implements Runnable {
    final MyCourseActivity activity;

    DelayedReloadTask(MyCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SystemClock.sleep(500);
        activity.loadCourses();
    }
}
