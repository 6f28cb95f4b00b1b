/*
 * Sends the toolbar click to Topic2Activity.showExitDialog, so leaving always goes through the
 * exit confirmation instead of finishing directly.
 */
package com.tellenix.ui.activity;

import android.view.View;

/**
 * The toolbar's close button: asks before leaving the questions.
 */
class Topic2ClickListener implements View.OnClickListener {

    final Topic2Activity activity;

    Topic2ClickListener(Topic2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExitDialog();
    }
}
