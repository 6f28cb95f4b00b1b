/*
 * Forwards a click on a TopicActivity view to activity.onClick. DebouncingOnClickListener drops
 * further clicks that arrive before the first one is handled.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectClickListener extends DebouncingOnClickListener {

    final TopicActivity$$ViewBinder binder;

    final TopicActivity activity;

    CollectClickListener(TopicActivity$$ViewBinder binder, TopicActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
