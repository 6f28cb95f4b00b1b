package com.tellenix.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes touches on the player to its gesture detector. While the player is locked, a tap only
 * shows the lock button.
 */
class VideoPlayerTouchListener implements View.OnTouchListener {
    final VideoPlayerFragment fragment;

    VideoPlayerTouchListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (fragment.locked) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                fragment.setControlsVisibility(View.VISIBLE, true);
            }
            return true;
        }
        return fragment.gestureDetector.onTouchEvent(event);
    }
}
