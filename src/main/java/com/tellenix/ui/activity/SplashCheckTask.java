/*
 * Runnable whose only action is to call checkCloudSync() on the SplashActivity it was created
 * with.
 */
package com.tellenix.ui.activity;

class SplashCheckTask implements Runnable {

    final SplashActivity activity;

    SplashCheckTask(SplashActivity splashactivity) {
        activity = splashactivity;
    }

    @Override
    public void run() {
        activity.checkCloudSync();
    }
}
