/*
 * Posted by SplashUpdateListener.onStart. On the UI thread it sets the splash activity's mTvStatus
 * to the bare description of the state that has just begun.
 */
package com.tellenix.ui.activity;

import com.tellenix.data.update.UpdateState;

class SplashStatusTask implements Runnable {

    final UpdateState state;

    final SplashUpdateListener listener;

    SplashStatusTask(SplashUpdateListener splashupdatelistener, UpdateState updatestate) {
        listener = splashupdatelistener;
        state = updatestate;
    }

    @Override
    public void run() {
        listener.activity.mTvStatus.setText(state.getDescription());
    }
}
