/*
 * Runnable that turns on the swipe-refresh indicator of TopicModeActivity;
 * HideSwipeRefreshRunnable turns it off.
 */
package com.tellenix.ui.activity;

class ShowSwipeRefreshRunnable implements Runnable {

    final TopicModeActivity activity;

    ShowSwipeRefreshRunnable(TopicModeActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.mSwipeRefresh.setRefreshing(true);
    }
}
