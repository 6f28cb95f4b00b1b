/*
 * Shows a "loading slowly" toast if the shared player is not playing when this task runs.
 */
package com.tellenix.video.play;

import android.widget.Toast;

import fm.jiecao.jcvideoplayer_lib.d_2;

/**
 * Runs 10 s after the full-screen player opened: when the video is still not playing by then, a
 * hint tells the user that it is loading slowly.
 */
class ShowHintTask implements Runnable {
    final EverStarFullScreenVideoPlayerActivity activity;

    ShowHintTask(EverStarFullScreenVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A screen that is already closing gets no toast.
        if (activity.isFinishing()) {
            return;
        }
        // Any state other than playing counts, including paused, prepared or failed.
        if (!d_2.a().b.isPlaying()) {
            Toast.makeText(activity, "视频加载较慢，请检查网络状态", Toast.LENGTH_SHORT).show();
        }
    }
}
