/*
 * Base for activity-bound presenters. It stores the same activity in two public fields until
 * release clears both.
 */
package com.tellenix.mvp.impl.base;

import android.app.Activity;

/**
 * Presenter of one activity. The activity is kept under two names, activity and view, because
 * subclasses use both.
 *
 * @param <T> the activity this presenter serves
 */
public abstract class BasePresenter<T extends Activity> extends BasePresenter2 {
    public T activity;
    public T view;

    public BasePresenter(T activity) {
        this.activity = activity;
        this.view = activity;
    }

    /**
     * Drops the references to the activity, so the presenter no longer holds it after the screen
     * is destroyed.
     */
    public void release() {
        // After release, both fields are null, so later presenter code must not use them without a
        // check.
        activity = null;
        view = null;
    }
}
