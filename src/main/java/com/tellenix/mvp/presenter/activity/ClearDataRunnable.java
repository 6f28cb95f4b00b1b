/*
 * Starts a ClearDataTask for the topic mode and chapter id of the activity's current door bell.
 * Topic3Activity.confirmRestart hands it to the restart confirmation dialog.
 */
package com.tellenix.mvp.presenter.activity;

class ClearDataRunnable implements Runnable {
    final Topic3Activity activity;

    ClearDataRunnable(Topic3Activity topic3Activity) {
        activity = topic3Activity;
    }

    @Override
    public void run() {
        new ClearDataTask(this, activity.presenter.getDoorBell().getTopicMode(), activity
                .presenter.getDoorBell().getChaperId())
                .execute(new Integer[0]);
    }
}
