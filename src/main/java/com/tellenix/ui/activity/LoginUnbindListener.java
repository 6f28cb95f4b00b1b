/*
 * Dialog callback for LoginActivity: confirming opens UnbindTelephoneActivity for the current
 * user, and cancelling leaves the login screen as it is.
 */
package com.tellenix.ui.activity;

import android.content.Intent;

import com.tellenix.util.tools.DialogCallback;

class LoginUnbindListener implements DialogCallback {
    final LoginActivity activity;

    LoginUnbindListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // do nothing
    }

    @Override
    public void onConfirm() {
        // 跳转到解绑手机页面
        Intent mIntent = new Intent(activity, UnbindTelephoneActivity.class);
        // The extra key TelephoneNum carries the activity's userName exactly as it stands when
        // confirm is pressed.
        mIntent.putExtra("TelephoneNum", activity.userName);
        activity.startActivity(mIntent);
    }
}
