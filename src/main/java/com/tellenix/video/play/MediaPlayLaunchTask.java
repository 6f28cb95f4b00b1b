/*
 * Starts a prepared Intent from the given activity, unless that activity is already finishing.
 */
package com.tellenix.video.play;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the play screen once the local file is ready.
 */
class MediaPlayLaunchTask implements Runnable {
    final Activity activity;
    final Intent intent;

    MediaPlayLaunchTask(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        // The restore runs before this, so the user may have left meanwhile; a finishing activity
        // starts nothing.
        if (!activity.isFinishing()) {
            activity.startActivity(intent);
        }
    }
}
