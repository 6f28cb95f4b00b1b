/*
 * ButterKnife DebouncingOnClickListener that forwards accepted clicks to
 * SoftFeedbackActivity.onClick. The activity works out which bound view fired from the view
 * argument.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SoftFeedbackClickListener8 extends DebouncingOnClickListener {

    final SoftFeedbackActivity$$ViewBinder binder;

    final SoftFeedbackActivity activity;

    SoftFeedbackClickListener8(SoftFeedbackActivity$$ViewBinder softfeedbackactivity$$viewbinder, SoftFeedbackActivity softfeedbackactivity) {
        binder = softfeedbackactivity$$viewbinder;
        activity = softfeedbackactivity;
    }

    @Override
    public void doClick(View view) {
        // Runs only when the base class accepts a click. It passes the view straight on.
        activity.onClick(view);
    }
}
