/*
 * On each chronometer tick, stores the time elapsed since the chronometer's base in
 * timer.recordingTime and passes it to the tick listener, if one is set.
 */
package com.tellenix.ui.widget;

import android.os.SystemClock;
import android.widget.Chronometer;

class TimerTickListener implements Chronometer.OnChronometerTickListener {
    final Timer timer;

    TimerTickListener(Timer timer) {
        this.timer = timer;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {

        // Both values come from elapsedRealtime and are in milliseconds: base 5000 and now 65000
        // give 60000.
        timer.recordingTime = SystemClock.elapsedRealtime() - chronometer.getBase();

        if (timer.listener != null) timer.listener.onTick(timer.recordingTime);
    }
}
