/*
 * Runnable that stops the swipe-refresh indicator on TopicModeActivity by setting mSwipeRefresh to
 * not refreshing.
 */
package com.tellenix.ui.activity;

class HideSwipeRefreshRunnable implements Runnable {

    final TopicModeActivity activity;

    HideSwipeRefreshRunnable(TopicModeActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.mSwipeRefresh.setRefreshing(false);
    }
}
