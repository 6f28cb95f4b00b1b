/*
 * Callback interface between the question screens' settings popup and the screen, every method
 * having an empty default body so a screen compiles with any subset overridden. A screen that
 * overrides onRestartClicked or onFeedbackClicked itself replaces the forwarding, and then
 * onReloadRequested or onFeedbackRequested runs only if that override calls it.
 */
package com.tellenix.ui.view;

/**
 * What the question screens do for their settings popup and their controls. A screen implements
 * the events it handles; the popup's restart and feedback reach onReloadRequested and
 * onFeedbackRequested of a screen that handles those instead.
 */
public interface TopicActivityEvents {

    /**
     * "Restart" was chosen in the settings popup.
     */
    default void onRestartClicked() {
        // Forwarding puts a popup restart on the same handler as any other reload request.
        onReloadRequested();
    }

    /**
     * Full screen was switched on or off.
     */
    default void onFullScreenChanged(boolean isChecked) {
    }

    /**
     * "Feedback" was chosen in the settings popup.
     */
    default void onFeedbackClicked() {
        onFeedbackRequested();
    }

    /**
     * Night mode was switched on or off.
     */
    default void onNightModeChanged(boolean isChecked) {
    }

    /**
     * The questions are to be done again from the start.
     */
    default void onReloadRequested() {
    }

    /**
     * The screen was paused (true) or resumed (false).
     */
    default void onStateChanged(boolean paused) {
    }

    /**
     * Empty unless the screen overrides it, so a feedback click does nothing by default.
     */
    default void onFeedbackRequested() {
    }

    /**
     * The screen is to close and open again with its answers cleared.
     */
    default void onFinishAndReset(boolean isExercisesSubmitted) {
    }
}
