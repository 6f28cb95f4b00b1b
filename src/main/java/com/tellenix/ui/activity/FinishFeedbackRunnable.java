/*
 * Runnable that finishes TopicFeedBackActivity each time it is executed, wherever it is posted.
 */
package com.tellenix.ui.activity;

class FinishFeedbackRunnable implements Runnable{

    final TopicFeedBackActivity activity;

    FinishFeedbackRunnable(TopicFeedBackActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
