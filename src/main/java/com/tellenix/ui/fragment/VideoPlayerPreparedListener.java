package com.tellenix.ui.fragment;

import android.view.View;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;

/**
 * The video (or a new definition of it) is ready: it goes on from the kept position and plays
 * unless it was paused before a definition switch.
 */
class VideoPlayerPreparedListener implements DWMediaPlayer.OnPreparedListener {
    final VideoPlayerFragment fragment;

    VideoPlayerPreparedListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(DWMediaPlayer player) {
        if (fragment.getView() == null) {
            return;
        }
        fragment.loadingView.setVisibility(View.GONE);
        if (fragment.keepPosition && fragment.savedPosition > 0) {
            player.seekTo(fragment.savedPosition);
            fragment.savedPosition = 0;
        }
        if (fragment.resumeAfterSwitch) {
            player.start();
        }
        fragment.setControlsVisibility(View.VISIBLE, true);
        fragment.updateProgress();
    }
}
