/*
 * Turns off the refresh indicator of the task's owner, if the owner has a refresh layout.
 */
package com.tellenix.mvp.presenter.page;

/**
 * Hides the refresh indicator once a load has finished.
 */
class DelayedFinishRunnable implements Runnable {
    final PageLoadTask task;

    DelayedFinishRunnable(PageLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Pages without a refresh layout skip this step.
        if (task.owner.refreshLayout != null) {
            task.owner.refreshLayout.setRefreshing(false);
        }
    }
}
