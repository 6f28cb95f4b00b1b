/*
 * Shows the refresh indicator only if the owner is still loading when this runs.
 */
package com.tellenix.mvp.presenter.page;

/**
 * Shows the refresh indicator while a load runs.
 */
class LoadingDelayRunnable implements Runnable {
    final PageLoadTask task;

    LoadingDelayRunnable(PageLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // When loading is already false, the indicator is not shown for a load that has ended.
        if (task.owner.loading && task.owner.refreshLayout != null) {
            task.owner.refreshLayout.setRefreshing(true);
        }
    }
}
