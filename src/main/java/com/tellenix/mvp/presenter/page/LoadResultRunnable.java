/*
 * Carries a load's PageStatus to the main thread and passes it to the task's onPostExecute.
 */
package com.tellenix.mvp.presenter.page;

import com.tellenix.enumerate.PageStatus;

/**
 * Hands a load's result to the page on the main thread.
 */
class LoadResultRunnable implements Runnable {
    final PageLoadTask task;
    final PageStatus result;

    LoadResultRunnable(PageLoadTask task, PageStatus result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        task.onPostExecute(result);
    }
}
