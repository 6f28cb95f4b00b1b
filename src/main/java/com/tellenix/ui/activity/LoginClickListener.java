/*
 * View click listener that opens Login2Activity from the held Topic2Activity through
 * ActivityNavigator.start. It does the same whichever view was clicked.
 */
package com.tellenix.ui.activity;

import android.view.View;

import com.tellenix.util.tools.ActivityNavigator;

class LoginClickListener implements android.view.View.OnClickListener {

    final Topic2Activity activity;

    LoginClickListener(Topic2Activity topic2activity) {
        activity = topic2activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.start(activity, Login2Activity.class);
    }
}
