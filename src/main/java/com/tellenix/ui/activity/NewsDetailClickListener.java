/*
 * Debounced click listener for NewsDetailActivity's view binding: each click the base class lets
 * through goes unchanged to the activity's onClick, and rapid repeat taps are filtered.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
class NewsDetailClickListener extends DebouncingOnClickListener {
    final NewsDetailActivity$$ViewBinder viewBinder;
    final NewsDetailActivity activity;

    NewsDetailClickListener(NewsDetailActivity$$ViewBinder viewBinder,
                            NewsDetailActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
