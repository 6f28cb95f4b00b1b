/*
 * Debounced click listener that the topic mode screen's binder attaches to a view. Each accepted
 * click is forwarded with the clicked view to TopicModeActivity.onClick(View).
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicModeClickListener1 extends DebouncingOnClickListener {

    final TopicModeActivity$$ViewBinder binder;
    final TopicModeActivity activity;

    TopicModeClickListener1(TopicModeActivity$$ViewBinder binder, TopicModeActivity activity) {
        this.binder = binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
