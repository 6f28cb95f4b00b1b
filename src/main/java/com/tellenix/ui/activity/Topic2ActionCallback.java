/*
 * Implements TopicActivityEvents for Topic2Activity. Each choice either opens another screen,
 * writes a PreferenceUtil flag and mirrors it in topicState, or restarts the chapter. Restart and
 * reload share one confirmation dialog, and both feedback choices open the same feedback screen.
 */
package com.tellenix.ui.activity;

import com.tellenix.ui.view.TopicActivityEvents;
import com.tellenix.util.PreferenceUtil;

/**
 * Choices from the settings popup of the question screen.
 */
class Topic2ActionCallback implements TopicActivityEvents {

    final Topic2Activity activity;

    Topic2ActionCallback(Topic2Activity activity) {
        this.activity = activity;
    }

    public void onRestartClicked() {
        activity.showRestartDialog();
    }

    public void onFullScreenChanged(boolean isChecked) {
        PreferenceUtil.putBoolean(activity, "isFullScreenOpen", isChecked);
        // The preference keeps the choice for later visits, topicState holds it for this screen,
        // and setFullScreen applies it at once.
        activity.topicState.fullScreen = isChecked;
        activity.setFullScreen(isChecked);
    }

    public void onFeedbackClicked() {
        SoftFeedbackActivity.start(activity);
    }

    /**
     * Night mode is kept in "isNightModeOpen" and switches the bottom buttons' look.
     */
    public void onNightModeChanged(boolean isChecked) {
        PreferenceUtil.putBoolean(activity, "isNightModeOpen", isChecked);
        activity.topicState.nightMode = isChecked;
        // The buttons depend on the current question, so when none is shown yet only the stored
        // flags change.
        if (activity.currentTopic != null) {
            activity.updateCollectButtons();
            activity.updateAnswerButtons();
        }
    }

    public void onReloadRequested() {
        activity.showRestartDialog();
    }

    public void onStateChanged(boolean paused) {
        activity.isPaused = paused;
    }

    public void onFeedbackRequested() {
        SoftFeedbackActivity.start(activity);
    }

    public void onFinishAndReset(boolean isExercisesSubmitted) {
        // Whatever the flag, the screen closes and start4 opens a new one with the same doorBell.
        activity.finish();
        Topic2Activity.start4(activity, activity.doorBell);
    }
}
