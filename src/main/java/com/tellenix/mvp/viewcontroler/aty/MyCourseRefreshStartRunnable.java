/*
 * Runnable that turns on the course page's swipe-refresh spinner when run, and has no other
 * effect.
 */
package com.tellenix.mvp.viewcontroler.aty;

class MyCourseRefreshStartRunnable implements Runnable{
    final MyCourseViewConntroler controller;

    MyCourseRefreshStartRunnable(MyCourseViewConntroler controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.mSwipeRefreshPage.setRefreshing(true);
    }
}
