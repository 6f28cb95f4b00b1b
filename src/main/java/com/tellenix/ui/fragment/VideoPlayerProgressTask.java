package com.tellenix.ui.fragment;

/**
 * Refreshes the position, length and seek bar every second while the player's view exists.
 */
class VideoPlayerProgressTask implements Runnable {
    final VideoPlayerFragment fragment;

    VideoPlayerProgressTask(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getView() == null) {
            return;
        }
        fragment.updateProgress();
        fragment.handler.postDelayed(this, VideoPlayerFragment.PROGRESS_INTERVAL);
    }
}
