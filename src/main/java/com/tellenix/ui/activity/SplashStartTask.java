/*
 * Runnable that starts the SplashActivity's data loading by calling preloadData() when it runs.
 */
package com.tellenix.ui.activity;

class SplashStartTask implements Runnable {

    final SplashActivity activity;

    SplashStartTask(SplashActivity splashactivity) {
        activity = splashactivity;
    }

    @Override
    public void run() {
        activity.preloadData();
    }
}
