/*
 * Chronometer that can pause and resume without losing time, and can show its frozen time in a
 * blinking dialog. recordingTime holds the elapsed milliseconds at the last pause. startTimer
 * moves the base back by that amount and pauseTimer recomputes it, so calls should alternate.
 * Clicks and ticks are wired to TimerClickListener and TimerTickListener.
 */
package com.tellenix.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Chronometer;
import android.widget.TextView;

import com.tellenix.R;
import com.tellenix.util.AnimationUtil;

public class Timer extends Chronometer {
    long elapsedBase;
    long recordingTime = 0;
    TimerCallback listener;

    public Timer(Context context) {
        this(context, null);
    }

    public Timer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Timer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupListeners();
    }

    private void setupListeners() {
        setOnClickListener(new TimerClickListener(this));
        setOnChronometerTickListener(new TimerTickListener(this));
    }

    public void startTimer() {
        // Example: paused after 30000 ms and restarted when elapsedRealtime is 100000, the base
        // becomes 70000 and the display resumes at 00:30.
        setBase(SystemClock.elapsedRealtime() - recordingTime);
        start();
    }

    public void pauseTimer() {
        stop();
        // Measured from the base, so pausing twice without a start between them adds the paused
        // gap.
        recordingTime = SystemClock.elapsedRealtime() - getBase();
    }

    public void resetTimer() {
        recordingTime = 0;
        // Does not call stop, so a running timer keeps ticking from zero.
        setBase(SystemClock.elapsedRealtime());
    }

    public void showRecordingDialog() {
        // Pausing first freezes the time that is copied into the dialog.
        pauseTimer();
        AlertDialog dialog = new AlertDialog.Builder(getContext()).show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.dialog_recording_timer);
        TextView timeTextView = (TextView) window.findViewById(R.id.tvTime);
        timeTextView.setText(getText());

        AlphaAnimation alphaAnimation = AnimationUtil
                .createAlphaAnimation();
        alphaAnimation.setRepeatCount(Integer.MAX_VALUE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        timeTextView.startAnimation(alphaAnimation);
        dialog.setOnDismissListener(new TimerDismissListener(this));
        dialog.getWindow().getDecorView().setOnTouchListener(new TimerTouchListener(this, dialog));
    }

    public long getRecordingTime() {
        return recordingTime;
    }

    public void setRecordingTime(long millis) {
        // Takes effect only at the next startTimer; the current base is unchanged.
        this.recordingTime = millis;
    }

    public void setTimerRunningListerner(TimerCallback rootFragment) {
        this.listener = rootFragment;
    }
}
