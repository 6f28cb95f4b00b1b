/*
 * Runs on a ThreadUtil worker after a crash and shows a long toast there.
 */
package com.tellenix.global;

import android.os.Looper;
import android.widget.Toast;

import com.tellenix.util.ToastUtil;

class CrashToastTask implements Runnable {
    final CrashHandler crashHandler;
    final Throwable throwable;

    CrashToastTask(CrashHandler crashHandler, Throwable throwable) {
        this.crashHandler = crashHandler;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        // The worker thread has no Looper of its own; prepare gives it one, and loop then blocks
        // this thread.
        Looper.prepare();
        ToastUtil.show("~ 开个小差，马上回来 ~", Toast.LENGTH_LONG);
        Looper.loop();
    }
}
