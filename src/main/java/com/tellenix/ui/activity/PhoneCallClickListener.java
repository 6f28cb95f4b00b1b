/*
 * Opens the phone's dialer with the service number filled in, so the user still has to press call.
 */
package com.tellenix.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tellenix.util.LogUtils;

/**
 * A tap on the service phone opens the dialer with that number.
 */
class PhoneCallClickListener implements View.OnClickListener {

    final AboutActivity activity;
    final String phone;

    PhoneCallClickListener(AboutActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        // With no number the tap does nothing.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        try {
            // ACTION_DIAL only shows the number in the dialer and needs no call permission.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (ActivityNotFoundException e) {
            LogUtils.logException(PhoneCallClickListener.class, e);
        }
    }
}
