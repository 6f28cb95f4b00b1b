/*
 * Runnable that releases playback by calling release on MediaPlayActivity's viewController.
 */
package com.tellenix.mvp.presenter.activity;

/**
 * 释放播放资源的任务
 */
class PlaybackReleaseTask implements Runnable {
    final MediaPlayActivity activity;

    PlaybackReleaseTask(MediaPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewController.release();
    }
}
