/*
 * Extends the y player view with playback rules for a DWMediaPlayer engine and with user
 * callbacks. After super.setStateAndUi, setStateAndUi looks up the PlayStatus whose state equals d
 * and stores it in playStatus. couldPlay, safeRelease, releaseOnExit and releaseOnPause read that
 * status to decide whether to stop or reset the engine before q.t() runs. Start, stop, error and
 * progress events go to the PlayerCallback set through setUserCustomListener, and progress is
 * posted to the UI thread. The quit-fullscreen click and g() set flags that change how
 * releaseOnExit and releaseOnPause treat the engine.
 */
package com.tellenix.video.play;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.tellenix.R;
import com.tellenix.util.LogUtils;
import com.tellenix.util.StringUtils;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;

import fm.jiecao.jcvideoplayer_lib.d_2;
import fm.jiecao.jcvideoplayer_lib.q;
import fm.jiecao.jcvideoplayer_lib.y;

/**
 * <pre>
 *     desc   : 视频播放器
 * </pre>
 */
public class EverStarVideoPlayerControler extends y {

    /**
     * Set in g() and read by releaseOnPause, which skips stopping the engine when it is true.
     */
    protected boolean stoppedByUser = false;
    protected PlayStatus playStatus = PlayStatus.backup_playing_buffering_state;
    PlayerCallback listener;
    /**
     * Set by the quit-fullscreen click and cleared by releaseOnExit after one use.
     */
    private boolean exitRequested = false;

    public EverStarVideoPlayerControler(Context context) {
        this(context, null);
    }

    public EverStarVideoPlayerControler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void a() {
        if (d != 1) {
            return;
        }
        d_2.a().b.seekTo(D.e());
        super.a();
    }

    @Override
    public void a(int percent) {
        super.a(percent);
        LogUtils.info(EverStarVideoPlayerControler.class, D.d() + ",progress:" + percent);
    }

    @Override
    public void a(int what, int extra) {
        super.a(what, extra);
        // The listener hears of every error, even codes that get no dialog.
        if (listener != null) {
            listener.onError(D);
        }

        Log.i(getClass().getSimpleName(), "(onError)EverstarVideoPlayer Status:" + playStatus.name());
        final String message;
        if (ErrorCode.INVALID_REQUEST.Value() == what) {
            message = "无法播放此视频，请检查视频状态";
        } else if (ErrorCode.NETWORK_ERROR.Value() == what) {
            message = "无法播放此视频，请检查网络状态";
        } else if (ErrorCode.PROCESS_FAIL.Value() == what) {
            message = "无法播放此视频，请检查帐户信息";
        } else {
            message = null;
        }
        if (!TextUtils.isEmpty(message)) {
            final AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setTitle("出错了")
                    .setMessage(StringUtils.highlight(message, getResources().getColor(R.color.NewRedColor)))
                    .setNegativeButton(R.string.alert_dialog_positive_button, new HideDialogListener(this))
                    .show();
            Button button = (Button) dialog.getWindow().findViewById(android.R.id.button1);
            button.setTextColor(getResources().getColor(R.color.that_darkgray));
        }

    }

    @Override
    protected void a(int progress, int secProgress, int position, int duration) {
        super.a(progress, secProgress, position, duration);
        if (D != null) {
            D.c(position);
        }

        if (listener != null) {
            // The callback runs through post on the view's UI thread, and only when a listener
            // exists.
            post(new ProgressRunnable(this, progress, secProgress, position, duration));
        }
    }

    /**
     * 保证先释放上个播放器
     */
    public boolean couldPlay(DWMediaPlayer engine) {
        Log.i(getClass().getSimpleName(), "(couldPlay)EverstarVideoPlayer Status:" + playStatus.name());
        PlayStatus status = getPlayStatus();
        int index;
        try {
            // A null status would throw here and be reported as not playable.
            index = status.ordinal();
        } catch (Exception e) {
            LogUtils.logException(getClass(), e);
            return false;
        }
        // 按状态的序号决定是否可以播放
        switch (index) {
            case 0:
                return true;
            case 1:
                return false;
            case 2:
                try {
                    engine.stop();
                    engine.reset();
                    q.t();
                    return true;
                } catch (Exception e) {
                    LogUtils.logException(getClass(), e);
                    return true;
                }
            case 3:
                try {
                    engine.stop();
                    engine.reset();
                    q.t();
                    return true;
                } catch (Exception e) {
                    LogUtils.logException(getClass(), e);
                    return true;
                }
            case 4:
                try {
                    engine.stop();
                    engine.reset();
                    q.t();
                    return true;
                } catch (Exception e) {
                    LogUtils.logException(getClass(), e);
                    return true;
                }
            case 6:
                try {
                    return false;
                } catch (Exception e) {
                    LogUtils.logException(getClass(), e);
                    return true;
                }
            case 7:
                try {
                    engine.stop();
                    engine.reset();
                    q.t();
                    return true;
                } catch (Exception e) {
                    LogUtils.logException(getClass(), e);
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void b() {
        if (listener != null) {
            listener.onStart(D);
        }
        super.b();
    }

    @Override
    public void b(int what, int extra) {
        Log.d("JieCaoVideoPlayer", "onInfo what - " + what + " extra - " + extra);
        // Codes 701 and 703 move the UI to state 3. Codes 702 and 3 move it to state 2 and start
        // the engine if it is not playing, unless d is already 2. Other codes are only logged.
        if (what == 701 || what == 703) {
            setStateAndUi(3);
            Log.d("JieCaoVideoPlayer", "MEDIA_INFO_BUFFERING_START");
        } else if (what == 702 || what == 3) {
            if (d != 2) {
                setStateAndUi(2);
                try {
                    if (!d_2.a().b.isPlaying()) {
                        d_2.a().b.start();
                    }
                } catch (Exception e) {
                    LogUtils.logException(getClass(), e);
                }
            }
            Log.d("JieCaoVideoPlayer", "MEDIA_INFO_BUFFERING_END");
        }
    }

    public void safeRelease(DWMediaPlayer engine) {
        Log.i(getClass().getSimpleName(), "(safeRelase)EverstarVideoPlayer Status:" + playStatus.name());
        // Stops and resets the engine only in the preparing, playing, buffering-start and pause
        // statuses, and q.t() then runs in every case.
        switch (getPlayStatus()) {
            case current_state_prepareing:
                engine.stop();
                engine.reset();
                break;
            case current_state_playing:
                engine.stop();
                engine.reset();
                break;
            case current_state_playing_buffering_start:
                engine.stop();
                engine.reset();
                break;
            case current_state_pause:
                engine.stop();
                engine.reset();
                break;
            default:
                break;
        }
        q.t();
    }

    @Override
    public void c() {
        if (listener != null) {
            listener.onStop(D);
        }
        super.c();
    }

    public void releaseOnExit(DWMediaPlayer engine) {
        // After the quit-fullscreen click, this call does not stop the engine and only q.t() runs.
        // The flag is cleared so the next exit stops the engine normally.
        if (exitRequested) {
            q.t();
            exitRequested = false;
        } else {
            // Stops the engine, without a reset, in the playing, buffering-start and pause
            // statuses, and then calls q.t().
            switch (getPlayStatus()) {
                case current_state_playing:
                    engine.stop();
                    break;
                case current_state_playing_buffering_start:
                    engine.stop();
                    break;
                case current_state_pause:
                    engine.stop();
                    break;
                default:
                    break;
            }
            q.t();
        }
    }

    @Override
    protected void d() {
        // Passes this.getClass(), so the full-screen activity receives the same subclass, with D
        // as the source.
        EverStarFullScreenVideoPlayerActivity.startFullScreen(getContext(), D, this.getClass());
    }

    public void releaseOnPause(DWMediaPlayer engine) {
        // Uses the same stop rules as releaseOnExit but skips them entirely once g() has set
        // stoppedByUser. q.t() still runs either way.
        if (!stoppedByUser) {
            switch (getPlayStatus()) {
                case current_state_playing:
                    engine.stop();
                    break;
                case current_state_playing_buffering_start:
                    engine.stop();
                    break;
                case current_state_pause:
                    engine.stop();
                    break;
                default:
                    break;
            }
        }
        q.t();
    }

    public void startIfPlayable(DWMediaPlayer engine) {
        if (isPlayable()) {
            engine.start();
        }
    }

    /**
     * Playable unless d is 1, 7 or 3, and startIfPlayable relies on this test.
     */
    public boolean isPlayable() {
        return (d != 1) && (d != 7) && (d != 3);
    }


    public void pauseIfPlaying(DWMediaPlayer engine) {
        if (d == 2) {
            engine.pause();
        }

    }

    public boolean isActive() {
        // True when d is 1, 2 or 3, while pauseIfPlaying pauses only when d is 2.
        return d == 3 || d == 2
                || d == 1;
    }

    @Override
    public void g() {
        stoppedByUser = true;
        super.g();
    }

    public int getCurrentState() {
        return d;
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    @Override
    protected void h() {
        // Inside the full-screen activity, the activity is finished instead of running the base
        // behaviour.
        if (getContext() instanceof EverStarFullScreenVideoPlayerActivity) {
            ((EverStarFullScreenVideoPlayerActivity) getContext()).finish();
        } else {
            super.h();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.layout_bottom_quitFullscreen:
                // Only records the request. super.onClick still handles the click afterwards, and
                // releaseOnExit reads the flag later.
                exitRequested = true;
                break;
        }

        super.onClick(v);
    }

    public void setPosition(int position) {
        //参数化视频数据
        if (D != null) {
            D.c(position);
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);

        // Keeps the last PlayStatus whose state equals d. If none match, playStatus keeps its
        // previous value and can lag behind d. Example: after a state that has no PlayStatus
        // entry, couldPlay still sees the old status.
        for (PlayStatus statu : PlayStatus.values()) {
            if (statu.state == d) {
                playStatus = statu;
            }
        }

        Log.i(getClass().getSimpleName(), "(setStateAndUi)EverstarVideoPlayer Status:" + playStatus.name());
    }

    public void setUserCustomListener(PlayerCallback listener) {
        this.listener = listener;
    }

}
