/*
 * Settings of one Topic2Activity session, kept as public fields that the activity sets and reads
 * directly; the owning screen is fixed at construction.
 */
package com.tellenix.ui.activity;

import java.io.Serializable;

/**
 * State of the question screen (Topic2Activity).
 */
public class TopicState implements Serializable {

    /**
     * The screen this state belongs to; it does not change after the constructor.
     */
    final Topic2Activity activity;

    public TopicState(Topic2Activity activity) {
        this.activity = activity;
    }

    /**
     * The chapter (question set) being done.
     */
    public int exerciseId;

    /**
     * Exam mode (else practice mode).
     */
    public boolean isExamMode;

    /**
     * Whether the answer and its explanation are shown.
     */
    public boolean showExplain;

    /**
     * Practice is done offline: the answers are not sent as exam results.
     */
    public boolean isOffline;

    /**
     * Night mode is on ("isNightModeOpen").
     */
    public boolean nightMode;

    /**
     * Full screen is on ("isFullScreenOpen").
     */
    public boolean fullScreen;
}
