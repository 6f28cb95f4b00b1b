/*
 * Opens the timer's recording dialog on click, but only while the timer is visible; invisible or
 * gone timers ignore clicks.
 */
package com.tellenix.ui.widget;

import android.view.View;

class TimerClickListener implements View.OnClickListener {
    final Timer timer;

    TimerClickListener(Timer timer) {
        this.timer = timer;
    }

    @Override
    public void onClick(View v) {
        if (timer.getVisibility() == View.VISIBLE) {
            timer.showRecordingDialog();
        }
    }
}
