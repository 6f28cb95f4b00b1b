/*
 * Holds a title and an optional callback for DownloadNotifier.prepareLocal to run on a worker
 * thread.
 */
package com.tellenix.video.util;

/**
 * Restores a downloaded video file for playing, then runs the caller's task (on this worker
 * thread).
 */
class PrepareLocalTask implements Runnable {
    final String title;
    final Runnable onReady;

    PrepareLocalTask(String title, Runnable onReady) {
        this.title = title;
        this.onReady = onReady;
    }

    @Override
    public void run() {
        // The result is ignored: onReady runs whether or not anything was restored.
        DownloadNotifier.decryptVideo(title);
        // A null onReady just means there is nothing to run afterwards.
        if (onReady != null) {
            onReady.run();
        }
    }
}
