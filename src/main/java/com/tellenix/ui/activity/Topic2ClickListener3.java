/*
 * Hands every click its debouncing base class accepts to Topic2Activity.onClick unchanged. All
 * choice of behavior stays inside the activity.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Topic2ClickListener3 extends DebouncingOnClickListener {

    final Topic2Activity$$ViewBinder binder;

    final Topic2Activity activity;

    Topic2ClickListener3(Topic2Activity$$ViewBinder topic2activity$$viewbinder, Topic2Activity topic2activity) {
        binder = topic2activity$$viewbinder;
        activity = topic2activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
