/*
 * Calls finishSubmission when the user confirms, in checkSubmit's dialog, submitting with
 * unanswered questions.
 */
package com.tellenix.mvp.presenter.activity;

class SubmitRunnable implements Runnable {
    final Topic3Activity activity;

    SubmitRunnable(Topic3Activity topic3Activity) {
        activity = topic3Activity;
    }

    @Override
    public void run() {
        activity.finishSubmission();
    }
}
