/*
 * Handles the charge submit button: it saves the entered code on the activity, then either warns
 * that the login has expired or starts the socket request on a background thread.
 */
package com.tellenix.ui.activity;

import com.tellenix.R;

import android.view.View;

import com.tellenix.global.EverStarApplication;

class ChargeSubmitClickListener implements View.OnClickListener {
    final com.tellenix.ui.activity.ChargeActivity activity;

    ChargeSubmitClickListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.cachedText = activity.codeEditText.getText().toString();
        if (!EverStarApplication.userInfo.hasLogin()) {
            activity.showToast(activity.getString(R.string.account_overdue_hint));
        } else {
            Thread socketThread = new ChargeSocketThread(activity);
            // The socket thread is passed only as a Runnable, so its run() executes on this new
            // thread and socketThread itself is never started.
            Thread thread = new ChargeLoginThread(ChargeSubmitClickListener.this, socketThread);
            thread.start();
        }
    }
}
