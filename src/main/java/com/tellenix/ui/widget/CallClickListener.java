/*
 * Dialog button handler that places a phone call to the stored number and then closes the dialog.
 */
package com.tellenix.ui.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class CallClickListener implements DialogInterface.OnClickListener {
    final String phoneNumber;
    final Activity activity;

    CallClickListener(String phoneNumber, Activity activity) {
        this.phoneNumber = phoneNumber;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_CALL starts the call directly instead of opening the dialer, which requires the
        // CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + this.phoneNumber));
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
