/*
 * Closes the login prompt and stays on the question screen without logging in.
 */
package com.tellenix.ui.activity;

import android.content.DialogInterface;

/**
 * Cancel button of the login prompt: goes on without logging in.
 */
class LoginPromptCancelListener implements DialogInterface.OnClickListener {

    final TopicActivity activity;

    LoginPromptCancelListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
