/*
 * Closes Browser2Activity when the view it is set on is clicked, with no confirmation.
 */
package com.tellenix.ui.activity;

import android.view.View;

/**
 * The toolbar's back arrow closes the page.
 */
class ToolbarBackClickListener implements View.OnClickListener {

    final Browser2Activity activity;

    ToolbarBackClickListener(Browser2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
