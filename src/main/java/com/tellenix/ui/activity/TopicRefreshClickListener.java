/*
 * Click listener on the topic screen that only calls showExitDialog; the dialog decides what
 * happens next.
 */
package com.tellenix.ui.activity;

import android.view.View;

class TopicRefreshClickListener implements View.OnClickListener {

    final TopicActivity activity;

    TopicRefreshClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExitDialog();
    }
}
