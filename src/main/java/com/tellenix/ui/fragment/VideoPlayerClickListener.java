package com.tellenix.ui.fragment;

import android.view.View;
import android.widget.TextView;

/**
 * The player's buttons: play / pause, the definition choice, the lock-button setting and the
 * lock itself (told apart by tag; the play button has none).
 */
class VideoPlayerClickListener implements View.OnClickListener {
    static final String DEFINITION = "definition";
    static final String LOCK_MODE = "lockMode";
    static final String LOCK = "lock";

    final VideoPlayerFragment fragment;

    VideoPlayerClickListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (DEFINITION.equals(tag)) {
            fragment.showChoice("清晰度", fragment.definitionLabels, new VideoPlayerChoiceListener(
                    new DefinitionSwitchListener(fragment), new DefinitionSelectListener(fragment)));
        } else if (LOCK_MODE.equals(tag)) {
            fragment.showChoice("锁屏按钮", new String[]{"显示", "隐藏"},
                    new VideoPlayerChoiceListener(new LockToggleListener(fragment)));
        } else if (LOCK.equals(tag)) {
            fragment.locked = !fragment.locked;
            ((TextView) v).setText(fragment.locked ? "解锁" : "锁定");
            fragment.setControlsVisibility(View.VISIBLE, true);
        } else {
            if (fragment.videoPlayer.isPlaying()) {
                fragment.videoPlayer.pause();
            } else {
                fragment.videoPlayer.start();
            }
            fragment.updateProgress();
            fragment.resetHideTimer();
        }
    }
}
