/*
 * Posted to the UI thread by SplashUpdateListener.onComplete. It writes a status line built from
 * the state's description and fixed suffixes into the splash activity's mTvStatus. It then logs
 * the current time and moves the splash on through navigateNext().
 */
package com.tellenix.ui.activity;

import com.tellenix.data.update.UpdateState;

class SplashCompleteTask implements Runnable {

    final UpdateState state;

    final SplashUpdateListener listener;

    SplashCompleteTask(SplashUpdateListener splashupdatelistener, UpdateState updatestate) {
        listener = splashupdatelistener;
        state = updatestate;
    }

    @Override
    public void run() {
        StringBuilder stringbuilder = (new StringBuilder()).append(state.getDescription());
        StringBuilder stringbuilder1;
        // SkipUpdate keeps the bare description. Every other state has an extra fixed suffix
        // appended before the common ending.
        if (state != UpdateState.SkipUpdate)
            stringbuilder1 = stringbuilder.append("\u5B8C\u6210");
        else
            stringbuilder1 = stringbuilder;
        listener.activity.mTvStatus.setText(stringbuilder1.append(",\u6B63\u5728\u8FDB\u5165").toString());
        System.out.println((new StringBuilder()).append("Current Time").append(System.currentTimeMillis()).toString());
        // Runs after the status text is set, so the final message is already in the view when
        // navigation starts.
        listener.activity.navigateNext();
    }
}
