/*
 * Posted by SplashUpdateListener.onSuccess to the UI thread. It replaces mTvStatus with the
 * state's description, a fixed success suffix and the reported value. It also prints the current
 * time to standard output.
 */
package com.tellenix.ui.activity;

import com.tellenix.data.update.UpdateState;

class SplashProgressTask implements Runnable {

    final UpdateState state;

    final SplashUpdateListener listener;

    /**
     * This is the float handed to onSuccess, and the status text prints it right after the
     * "Version:" label.
     */
    final float progress;

    SplashProgressTask(SplashUpdateListener splashupdatelistener, UpdateState updatestate, float f) {
        listener = splashupdatelistener;
        state = updatestate;
        progress = f;
    }

    @Override
    public void run() {
        listener.activity.mTvStatus.setText((new StringBuilder()).append(state.getDescription()).append("\u6210\u529F,Version:").append(progress).toString());
        System.out.println((new StringBuilder()).append("Current Time").append(System.currentTimeMillis()).toString());
    }
}
