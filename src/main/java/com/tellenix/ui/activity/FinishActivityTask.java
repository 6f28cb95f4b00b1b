/*
 * Runnable that closes the SoftFeedbackActivity it was created with by calling finish() each time
 * it runs.
 */
package com.tellenix.ui.activity;

class FinishActivityTask implements Runnable {

    final SoftFeedbackActivity activity;

    FinishActivityTask(SoftFeedbackActivity softfeedbackactivity) {
        activity = softfeedbackactivity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
