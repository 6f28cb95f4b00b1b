package com.tellenix.mvp.viewcontroler.aty;

class MyCourseRefreshStopRunnable implements Runnable {
    final MyCourseViewConntroler controller;

    MyCourseRefreshStopRunnable(MyCourseViewConntroler controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Stops the spinner; pull-to-refresh stays on for the next pull.
        controller.mSwipeRefreshPage.setRefreshing(false);
    }
}
