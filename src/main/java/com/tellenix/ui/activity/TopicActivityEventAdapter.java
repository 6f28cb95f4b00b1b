/*
 * Forwards callbacks from the TopicActivityEvents view interface to TopicActivity. A reload
 * request shows the restart dialog, and a pause change updates both the isPaused field and
 * setPaused. A feedback request opens SoftFeedbackActivity, and finish-and-reset closes the
 * activity and starts it again.
 */
package com.tellenix.ui.activity;

import com.tellenix.ui.view.TopicActivityEvents;

/**
 * 答题界面事件回调
 */
class TopicActivityEventAdapter implements TopicActivityEvents {

    final TopicActivity activity;

    TopicActivityEventAdapter(TopicActivity activity){
        this.activity=activity;
    }

    @Override
    public void onReloadRequested() {
        activity.showRestartDialog();
    }

    @Override
    public void onStateChanged(boolean paused) {
        activity.isPaused = paused;
        activity.setPaused(paused);
    }

    @Override
    public void onFeedbackRequested() {
        SoftFeedbackActivity.start(activity);
    }

    @Override
    public void onFinishAndReset(boolean isExercisesSubmitted) {
        // The loading indicator is dismissed after finish() is called, and the new instance is
        // started with the same doorBell.
        activity.finish();
        activity.loadingHelper.dismiss();
        TopicActivity.start(activity, activity.doorBell);
    }
}
