/*
 * Closes the login prompt and opens the login screen, started from the stored context.
 */
package com.tellenix.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Confirm button of the login prompt: opens the login screen.
 */
class LoginRedirectDialogListener implements DialogInterface.OnClickListener {

    final TopicActivity activity;
    final Context context;

    LoginRedirectDialogListener(TopicActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // This opens the older LoginActivity, not Login2Activity.
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
