/*
 * Click listener that puts a fixed account and password string into LoginActivity's username and
 * password edits for quick sign-in.
 */
package com.tellenix.ui.activity;

import android.view.View;

final class LoginFillClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginFillClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.userNameEdit.setText("13000000001");
        activity.passwordEdit.setText("PASSWORD_PLACEHOLDER_2");
    }
}
