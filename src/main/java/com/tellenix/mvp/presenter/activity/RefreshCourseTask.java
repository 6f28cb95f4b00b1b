/*
 * Resets MyCourseActivity's presenter and then loads courses, so the load starts from the reset
 * state. ReloadCourseTask loads without this reset.
 */
package com.tellenix.mvp.presenter.activity;

/**
 * 刷新课程的任务:
 * 1.重置数据源
 * 2.重新加载数据
 */
class RefreshCourseTask implements Runnable {
    final MyCourseActivity activity;

    RefreshCourseTask(MyCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.presenter.reset();

        activity.loadCourses();
    }
}
