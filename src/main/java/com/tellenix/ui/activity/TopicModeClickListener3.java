/*
 * Debounced listener for the topic mode screen. Unlike its siblings, it calls the no-argument
 * TopicModeActivity.onClick(), so the clicked view is not passed on.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicModeClickListener3 extends DebouncingOnClickListener {

    final TopicModeActivity$$ViewBinder binder;
    final TopicModeActivity activity;

    TopicModeClickListener3(TopicModeActivity$$ViewBinder binder, TopicModeActivity activity) {
        this.binder = binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
