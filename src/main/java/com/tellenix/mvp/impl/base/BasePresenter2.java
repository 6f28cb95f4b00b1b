/*
 * Defines the start path for presenters: restoreState is the entry point, and it passes the saved
 * state straight to the subclass's onCreate.
 */
package com.tellenix.mvp.impl.base;

import android.os.Bundle;

/**
 * Root of the presenters. A presenter is built with its view and then started once with the saved
 * state, through restoreState (which reaches onCreate).
 */
public abstract class BasePresenter2 {

    /**
     * Starts the presenter: it hands the saved state (null on a first start) to onCreate.
     */
    public void restoreState(Bundle savedInstanceState) {
        // The Bundle is passed through unchanged; it is null on a first start.
        onCreate(savedInstanceState);
    }

    /**
     * Reads the start data (intent extras, saved state) and prepares the presenter's data.
     */
    public abstract void onCreate(Bundle savedInstanceState);
}
