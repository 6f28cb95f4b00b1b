/*
 * Delivers taps on a TopicPayActivity view, filtered for quick repeats, to the activity's onClick
 * method.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicPaySimulationClickListener extends DebouncingOnClickListener {

    final TopicPayActivity$$ViewBinder binder;
    final TopicPayActivity activity;

    TopicPaySimulationClickListener(TopicPayActivity$$ViewBinder binder, TopicPayActivity activity) {
        this.binder = binder;
        this.activity=activity;

    }

    /**
     * The view is forwarded so the shared handler can tell this source apart.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
