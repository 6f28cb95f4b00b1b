/*
 * Only onPlayProgress does anything; the other callbacks are left empty.
 */
package com.tellenix.video.play;

import android.widget.Toast;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.tellenix.R;
import com.tellenix.util.ToastUtil;

import fm.jiecao.jcvideoplayer_lib.ad;
import fm.jiecao.jcvideoplayer_lib.d_2;

/**
 * Trial limit of the legacy play screen: once the position passes the video's trial length, a
 * playing video is paused with the "trial over" toast.
 */
class MediaPlayTrialListener implements PlayerCallback {
    final MediaPlayActivity activity;

    MediaPlayTrialListener(MediaPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayProgress(int percent, int bufferPercent, int position, int duration) {
        // The source is read from the activity on every step; it is set in onCreate, and while it
        // is null nothing is checked.
        ad video = activity.source;
        if (video != null && video.b(position)) {
            DWMediaPlayer player = d_2.a().b;
            // Only a playing player is paused and toasted, so once it is paused, later progress
            // steps past the limit show no further toasts.
            if (player.isPlaying()) {
                ToastUtil.showWithDuration(activity.getString(R.string.toast_video_charge_time), Toast.LENGTH_SHORT);
                player.pause();
            }
        }
    }

    @Override
    public void onStart(ad video) {
    }

    @Override
    public void onStop(ad video) {
    }

    @Override
    public void onError(ad video) {
    }

    @Override
    public void onPlayPrepared(ad video) {
    }

    @Override
    public void onPlayPaused(ad video) {
    }

    @Override
    public void onPlayCompleted(ad video) {
    }
}
