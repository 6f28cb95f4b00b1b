/*
 * Receives update callbacks for the splash screen and wraps each one's data in a small Runnable
 * posted through runOnUiThread, so the mTvStatus changes happen on the UI thread. The sleeps below
 * block only the thread that delivered the callback. startTime, fixed at construction, is the
 * reference point for onComplete's minimum display time.
 */
package com.tellenix.ui.activity;

import android.os.SystemClock;
import android.util.Log;

import com.tellenix.data.update.UpdateListener;
import com.tellenix.data.update.UpdateState;
import com.tellenix.util.ToastUtil;

class SplashUpdateListener implements UpdateListener {

    final long startTime;

    final SplashActivity activity;

    SplashUpdateListener(SplashActivity splashactivity, long startTime) {
        this.activity = splashactivity;
        this.startTime = startTime;
    }

    @Override
    public void onStart(UpdateState state) {
        activity.runOnUiThread(new SplashStatusTask(this, state));
    }

    @Override
    public void onSuccess(UpdateState state, float f1) {
        activity.runOnUiThread(new SplashProgressTask(this, state, f1));
        // Sleeps a fixed 2000 ms on the calling thread after posting. Whatever the caller does
        // after onSuccess is delayed by that much.
        SystemClock.sleep(2000L);
    }

    @Override
    public void onComplete(UpdateState state) {
        Log.i("SplashAcivity", state.name());
        // Example: with startTime 10000 and now 11500, period is 1500, so the thread sleeps 500
        // ms. A period of 2000 or more skips the sleep.
        long period = System.currentTimeMillis() - startTime;
        // keep the splash screen visible for at least two seconds
        if (period < 2000L)
            SystemClock.sleep(2000L - period);
        activity.runOnUiThread(new SplashCompleteTask(this, state));
    }

    @Override
    public void onError(UpdateState state) {
        // The error is reported twice: once as a toast through ToastUtil, called directly from the
        // calling thread, and once as a colored status line posted to the UI thread.
        ToastUtil.showMessage((new StringBuilder()).append(state.getDescription()).append("\u9519\u8BEF 101").toString());
        activity.runOnUiThread(new SplashErrorTask(this, state));
    }
}
