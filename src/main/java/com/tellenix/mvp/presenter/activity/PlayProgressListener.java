/*
 * Player callback for MediaPlayActivity that writes playback progress into the presenter's play
 * info beans. It pauses the player with a toast when cv.b passes for the position while this
 * activity is on top, and marks a video as finished watching near its end. Start events forward to
 * onPlayPrepared and stop events to onPlayCompleted, which copies the saved position and duration
 * back into the player control. Exceptions in progress and completion handling are logged instead
 * of propagating.
 */
package com.tellenix.mvp.presenter.activity;

import android.content.Context;
import android.widget.Toast;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.tellenix.R;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.tools.ActivityNavigator;
import com.tellenix.video.model.VideoPlayInfoBean;
import com.tellenix.video.play.PlayerCallback;

import fm.jiecao.jcvideoplayer_lib.ad;
import fm.jiecao.jcvideoplayer_lib.d_2;

/**
 * 播放进度的回调处理
 */
class PlayProgressListener implements PlayerCallback {
    final MediaPlayActivity activity;

    PlayProgressListener(MediaPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayProgress(int percent, int currentTime, int bufferPercentage, int totalTime) {
        try {
            // A set ignoreProgress flag drops exactly one progress report and is cleared here, so
            // the next report is handled normally.
            if (activity.ignoreProgress) {
                activity.ignoreProgress = false;
                return;
            }

            ad cv = activity.presenter.getPlayInfo();
            if (cv == null) return;

            // The third argument, named bufferPercentage, is what gets stored as the position,
            // together with totalTime and the update time; the same value is compared against
            // totalTime below.
            activity.presenter.getCurrentPlayInfoBean().setPosition(bufferPercentage).setDuration(totalTime).setUpdataTime(System.currentTimeMillis());
            if (cv.b(bufferPercentage)) {
                //当前页与该页面相同
                if (ActivityNavigator.isTopActivity((Context) activity.context, activity.context.getClass().getName())) {
                    // This runs only while this activity's class is the top activity. The position
                    // resets to 0 before a playing player is paused with a toast, and a player
                    // that is not playing is left alone.
                    activity.presenter.getCurrentPlayInfoBean().setPosition(0).setUpdataTime(System.currentTimeMillis());
                    DWMediaPlayer player = d_2.a().b;
                    if (player.isPlaying()) {
                        ToastUtil.showWithDuration(activity.context.getString(R.string.toast_video_charge_time), Toast.LENGTH_SHORT);
                        player.pause();
                    }
                }
            }

            // Example: totalTime 600000 and a third argument of 590000 give leftProgress 10000,
            // inside the open range 1 to 20000. The bean is then marked finished and its watch
            // count grows, and because the flag is checked first this happens once per bean.
            int leftProgress = totalTime - bufferPercentage;
            if (leftProgress > 1 && leftProgress < 20000) {
                VideoPlayInfoBean optionBean = activity.presenter.getOrCreatePlayInfoBean(cv);
                if (!optionBean.isHasFinishWatch()) {
                    optionBean.setHasFinishWatch(true).addWatchEdTiemes();
                }
            }
        } catch (Exception e) {
            // Logging here keeps a failure in any step from escaping to the caller of this
            // callback.
            LogUtils.logException(MediaPlayActivity.class, e);
        }
    }

    @Override
    public void onStart(ad cv) {
        // Start does nothing beyond what onPlayPrepared does.
        onPlayPrepared(cv);
    }

    @Override
    public void onStop(ad cv) {
        // The controller reports a video played to its end as a stop.
        onPlayCompleted(cv);
    }

    @Override
    public void onError(ad cv) {
    }

    @Override
    public void onPlayPrepared(ad cv) {
    }

    @Override
    public void onPlayPaused(ad cv) {
    }

    @Override
    public void onPlayCompleted(ad cv) {
        try {
            // The bean's saved position and duration are pushed into cv, cv.g() sets the bean's
            // local-play flag, and the player control is moved to the saved position.
            VideoPlayInfoBean optionBean = activity.presenter.getOrCreatePlayInfoBean(cv);
            cv.c(optionBean.getPosition()).a(optionBean.getDuration());
            optionBean.setHasLocalPlay(cv.g());
            activity.viewController.getPlayerControl().setPosition(optionBean.getPosition());
        } catch (Exception e) {
            LogUtils.logException(this.getClass(), e);
        }
    }
}
