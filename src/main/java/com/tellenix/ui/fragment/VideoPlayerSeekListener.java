package com.tellenix.ui.fragment;

import android.widget.SeekBar;

import com.tellenix.util.TimeFormatter;

/**
 * Seeking with the seek bar: the position follows the thumb, and the player seeks when it is
 * let go.
 */
class VideoPlayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VideoPlayerFragment fragment;

    VideoPlayerSeekListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    private int positionOf(SeekBar seekBar) {
        return (int) ((long) fragment.videoPlayer.getDuration() * seekBar.getProgress() / seekBar.getMax());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            fragment.positionText.setText(TimeFormatter.format(positionOf(seekBar)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        fragment.handler.removeCallbacks(fragment.hideTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.videoPlayer.seekTo(positionOf(seekBar));
        fragment.resetHideTimer();
    }
}
