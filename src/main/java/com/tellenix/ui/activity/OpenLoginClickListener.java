/*
 * Click listener that opens LoginActivity through ActivityNavigator from the Activity it was built
 * with; the clicked view is ignored.
 */
package com.tellenix.ui.activity;

import android.app.Activity;
import android.view.View;

import com.tellenix.util.tools.ActivityNavigator;

final class OpenLoginClickListener implements View.OnClickListener {
    final Activity activity;

    OpenLoginClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.start(activity, LoginActivity.class);
    }
}
