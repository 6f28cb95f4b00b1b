// Small stand-in for the camera / decoding / view classes of the ZXing Android client (com.google.zxing.camera,
// .decoding, .view), written for this project (not the vendor's code); decoding hands on to zxing core.
package com.google.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Finishes the scanning activity after five minutes without activity.
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5L * 60L * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FinishActivityTask finishTask;

    public InactivityTimer(Activity activity) {
        finishTask = new FinishActivityTask(activity);
        onActivity();
    }

    /** Something happened: the five minutes start again. */
    public void onActivity() {
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
