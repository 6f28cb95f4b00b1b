/*
 * Forwards clicks on the view the binder attaches it to, to Topic3Activity.onClick. The debouncing
 * base class filters out rapid repeat clicks before doClick runs.
 */
package com.tellenix.mvp.presenter.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Topic3EighthClickListener extends DebouncingOnClickListener {
    final Topic3Activity$$ViewBinder binder;
    final Topic3Activity activity;

    Topic3EighthClickListener(Topic3Activity$$ViewBinder viewBinder, Topic3Activity
            topic3Activity) {
        binder = viewBinder;
        activity = topic3Activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
