/*
 * Runnable that calls MyCourseActivity.loadCourses directly, with no presenter reset and no delay.
 */
package com.tellenix.mvp.presenter.activity;

/**
 * 重新加载课程任务
 */
class ReloadCourseTask implements Runnable {
    final MyCourseActivity activity;

    ReloadCourseTask(MyCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadCourses();
    }
}
