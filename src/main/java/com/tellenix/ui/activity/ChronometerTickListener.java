/*
 * Listens for ticks of an Android Chronometer on behalf of one Topic2Activity, and reads that
 * activity's doorBell field on every tick.
 */
package com.tellenix.ui.activity;

import android.widget.Chronometer;

class ChronometerTickListener implements android.widget.Chronometer.OnChronometerTickListener {

    final Topic2Activity activity;

    ChronometerTickListener(Topic2Activity topic2activity) {
        activity = topic2activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        if (activity.doorBell != null) {}
    }
}
