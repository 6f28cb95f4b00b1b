/*
 * Runnable posted by RefreshCallback.onStart that turns on the refresh indicator of the
 * ExamListFragment that callback belongs to.
 */
package com.tellenix.ui.fragment;

class ShowRefreshingRunnable implements Runnable {
    final RefreshCallback owner;

    ShowRefreshingRunnable(RefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.refreshLayout.setRefreshing(true);
    }
}
