/*
 * Thread that runs PreloadTask.resetResource() when started, so the reset happens off the thread
 * that starts it. The Setting2Activity reference is stored but not read.
 */
package com.tellenix.ui.activity;

class SettingLoadThread extends Thread {
    final Setting2Activity activity;
    final com.tellenix.data.update.PreloadTask loader;

    SettingLoadThread(Setting2Activity activity, com.tellenix.data.update.PreloadTask loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.resetResource();
    }
}
