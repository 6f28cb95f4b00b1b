/*
 * Routes taps on a TopicActivity view bound through TopicActivity$$ViewBinder to the activity's
 * common onClick, after ButterKnife's debouncing.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicCard2ClickListener extends DebouncingOnClickListener {

    final TopicActivity$$ViewBinder binder;

    final TopicActivity activity;

    TopicCard2ClickListener(TopicActivity$$ViewBinder binder, TopicActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The tapped view is passed on, so onClick can tell which view was tapped.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
