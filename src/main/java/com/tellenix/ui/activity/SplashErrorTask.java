/*
 * Posted by SplashUpdateListener.onError to the UI thread. It shows the failed state's description
 * plus a fixed error suffix in mTvStatus. The text is colored through StringUtils.colorText.
 */
package com.tellenix.ui.activity;

import com.tellenix.data.update.UpdateState;
import com.tellenix.util.StringUtils;

class SplashErrorTask implements Runnable {

    final UpdateState state;

    final SplashUpdateListener listener;

    SplashErrorTask(SplashUpdateListener splashupdatelistener, UpdateState updatestate) {
        listener = splashupdatelistener;
        state = updatestate;
    }

    @Override
    public void run() {
        listener.activity.mTvStatus.setText(StringUtils.colorText((new StringBuilder()).append(state.getDescription()).append("\u9519\u8BEF 101").toString(), -65536));
    }
}
