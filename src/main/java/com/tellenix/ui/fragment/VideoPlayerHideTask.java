/*
 * The check skips the work when the fragment has no view, and passing autoHide false means a run
 * schedules no further hide.
 */
package com.tellenix.ui.fragment;

import android.view.View;

/**
 * Hides the player's controls once they have not been used for a while.
 */
class VideoPlayerHideTask implements Runnable {
    final VideoPlayerFragment fragment;

    VideoPlayerHideTask(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getView() != null) {
            fragment.setControlsVisibility(View.GONE, false);
        }
    }
}
