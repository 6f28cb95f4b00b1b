/*
 * Closes the recording dialog on a double tap, using timer.elapsedBase to hold the time of the
 * previous touch-down.
 */
package com.tellenix.ui.widget;

import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

class TimerTouchListener implements View.OnTouchListener {
    final Timer timer;
    final AlertDialog dialog;

    TimerTouchListener(Timer timer, AlertDialog dialog) {

        this.timer = timer;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Zero means there was no earlier tap. A second down within 800 ms, such as at 1000
            // then 1500, dismisses the dialog; a slower one restarts the window from now.
            if (timer.elapsedBase == 0) {
                timer.elapsedBase = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - timer.elapsedBase < 800) {
                dialog.dismiss();
            } else {
                timer.elapsedBase = System.currentTimeMillis();
            }
        }
        return false;
    }
}
