package com.tellenix.mvp.viewcontroler.aty;

class MyCourseRefreshStopRunnable implements Runnable {
    final MyCourseViewConntroler controller;

    MyCourseRefreshStopRunnable(MyCourseViewConntroler controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Stops the spinner and then disables pull-to-refresh, so no further refresh can be
        // started by pulling.
        controller.mSwipeRefreshPage.setRefreshing(false);
        controller.mSwipeRefreshPage.setEnabled(false);
    }
}
