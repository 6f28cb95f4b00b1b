/*
 * Long-press listener that fills LoginActivity's username and password edits with a second fixed
 * account and the same password string.
 */
package com.tellenix.ui.activity;

import android.view.View;

final class LoginFillLongClickListener implements View.OnLongClickListener {
    final LoginActivity activity;

    LoginFillLongClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.userNameEdit.setText("13000000002");
        activity.passwordEdit.setText("PASSWORD_PLACEHOLDER_2");

        // Returning false leaves the long press unconsumed, so a normal click may still follow on
        // release.
        return false;
    }
}
