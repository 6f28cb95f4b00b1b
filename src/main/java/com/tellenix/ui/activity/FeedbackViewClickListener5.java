/*
 * Debounced click forwarder for the feedback screen. Clicks are throttled by
 * DebouncingOnClickListener; each accepted click is passed with its view to
 * TopicFeedBackActivity.onClick for handling.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackViewClickListener5 extends DebouncingOnClickListener {

    final TopicFeedBackActivity$$ViewBinder binder;
    final TopicFeedBackActivity activity;

    FeedbackViewClickListener5(TopicFeedBackActivity$$ViewBinder binder, TopicFeedBackActivity activity) {
        this.binder = binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
