/*
 * Restarts the timer whenever the dialog it is attached to is dismissed, by any means.
 */
package com.tellenix.ui.widget;

import android.content.DialogInterface;

class TimerDismissListener implements DialogInterface.OnDismissListener {
    final Timer timer;

    TimerDismissListener(Timer timer) {
        this.timer = timer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        timer.startTimer();
    }
}
