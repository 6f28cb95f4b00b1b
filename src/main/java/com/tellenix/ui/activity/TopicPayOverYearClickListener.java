/*
 * Binds one TopicPayActivity view's taps to the activity's onClick, with ButterKnife's repeat-tap
 * filtering.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicPayOverYearClickListener extends DebouncingOnClickListener {

    final TopicPayActivity$$ViewBinder binder;
    final TopicPayActivity activity;

    TopicPayOverYearClickListener(TopicPayActivity$$ViewBinder binder, TopicPayActivity activity) {
        this.binder = binder;
        this.activity=activity;

    }

    /**
     * One onClick serves every bound view, so it receives the tapped view.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
