/*
 * Runs at the start of a load and only asks the task to schedule its delayed indicator.
 */
package com.tellenix.mvp.presenter.page;

/**
 * Main-thread start of a load: the refresh indicator appears shortly after.
 */
class LoadStartRunnable implements Runnable {
    final PageLoadTask task;

    LoadStartRunnable(PageLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.postLoadingDelay();
    }
}
