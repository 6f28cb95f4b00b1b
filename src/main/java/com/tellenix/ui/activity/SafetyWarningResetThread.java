/*
 * A plain Thread wrapper: run calls PreloadTask.resetResource on this new thread. Progress reaches
 * the screen only through the listener PreloadTask was built with.
 */
package com.tellenix.ui.activity;

import com.tellenix.data.update.PreloadTask;

/**
 * Runs the resource reset of the data-repair screen off the main thread.
 */
class SafetyWarningResetThread extends Thread {
    final SafetyWarningActivity activity;
    final PreloadTask loader;

    SafetyWarningResetThread(SafetyWarningActivity activity, PreloadTask loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.resetResource();
    }
}
