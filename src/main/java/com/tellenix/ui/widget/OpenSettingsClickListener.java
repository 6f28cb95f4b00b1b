/*
 * Dialog button handler that closes the dialog and then starts the login activity from the
 * activity it was built with.
 */
package com.tellenix.ui.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.tellenix.ui.activity.Login2Activity;

/**
 * The confirm button of DialogHelper.showMessageDialog, the "please log in" prompt (its button
 * text is the login string): closes the prompt and opens the login screen.
 */
final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    OpenSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The intent is explicit, naming the target class, and is started from the stored
        // activity, so the login screen opens in that activity's task.
        activity.startActivity(new Intent(activity, Login2Activity.class));
    }
}
