/*
 * Thread that runs PreloadTask.checkUpdate() when started, so the update check runs off the thread
 * that starts it. The SplashActivity reference is kept but not read.
 */
package com.tellenix.ui.activity;

class SplashInitThread extends Thread {

    final SplashActivity activity;

    final com.tellenix.data.update.PreloadTask loader;

    SplashInitThread(SplashActivity splashactivity, com.tellenix.data.update.PreloadTask preloadtask) {
        activity = splashactivity;
        loader = preloadtask;
    }

    @Override
    public void run() {
        loader.checkUpdate();
    }
}
