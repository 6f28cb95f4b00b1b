/*
 * Runnable posted by LoadChapterInfoTask that stops the topic mode screen's refresh spinner, and
 * skips the call when mSwipeRefresh is null.
 */
package com.tellenix.ui.activity;

class StopRefreshRunnable implements Runnable {

    final LoadChapterInfoTask task;
    StopRefreshRunnable(LoadChapterInfoTask task){
        this.task=task;
    }

    @Override
    public void run() {
        if (task.activity.mSwipeRefresh != null) {
            task.activity.mSwipeRefresh.setRefreshing(false);
        }
    }
};
