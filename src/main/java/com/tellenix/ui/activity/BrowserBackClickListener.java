/*
 * Closes the browser screen when the title bar's back button is pressed.
 */
package com.tellenix.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * The title bar's back button closes the page, as the back key does once the page has no history.
 */
class BrowserBackClickListener implements View.OnClickListener {

    final BrowserActivity activity;

    BrowserBackClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // RESULT_OK is set before finish, so a caller that started this screen for a result always
        // receives OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
