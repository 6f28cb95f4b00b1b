/*
 * Thread that runs the given PreloadTask's load on itself. Call start rather than run, because a
 * direct run call loads on the caller's thread.
 */
package com.tellenix.mvp.presenter.activity;

import com.tellenix.data.update.PreloadTask;

/**
 * 在后台线程中执行预加载任务
 */
class ConfigLoadThread extends Thread {
    final Main2Activity activity;
    final PreloadTask loader;

    ConfigLoadThread(Main2Activity activity, PreloadTask loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.load();
    }
}
