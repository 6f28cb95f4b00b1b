/*
 * A Runnable that hands the exam in on Topic2Activity when run, for callers that take a Runnable
 * instead of a method call.
 */
package com.tellenix.ui.activity;

/**
 * Confirms handing in the exam although some questions are unanswered.
 */
class TopicInitRunnableHolder implements Runnable {

    final Topic2Activity activity;

    TopicInitRunnableHolder(Topic2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.submitExam();
    }
}
