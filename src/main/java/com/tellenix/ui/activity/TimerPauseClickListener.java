/*
 * Toggles pause on TopicActivity, which holds mTimer, isPaused, pauseTime, resumeTime and
 * accumulated. Both times come from SystemClock.elapsedRealtime, the same clock a Chronometer base
 * uses.
 */
package com.tellenix.ui.activity;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.tellenix.util.ToastUtil;

/**
 * Pauses the exam timer, or lets it run on from where it stopped.
 */
class TimerPauseClickListener implements View.OnClickListener {

    final TopicActivity activity;

    TimerPauseClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isPaused) {
            activity.mTimer.stop();
            activity.pauseTime = SystemClock.elapsedRealtime();
            activity.isPaused = true;
            ToastUtil.showHint("先休息一会吧,让脑子飞一下", Toast.LENGTH_SHORT);
        } else {
            activity.resumeTime = SystemClock.elapsedRealtime();
            // the pause does not count: the start moves on by the time paused
            activity.accumulated += activity.resumeTime - activity.pauseTime;
            // Example: base 100,000, paused at 160,000, resumed at 190,000. The base becomes
            // 130,000, so the timer still shows 60 s, and accumulated grows by 30,000.
            activity.mTimer.setBase(activity.mTimer.getBase() + activity.resumeTime - activity.pauseTime);
            activity.mTimer.start();
            activity.isPaused = false;
            ToastUtil.showHint("请继续答题", Toast.LENGTH_SHORT);
        }
    }
}
