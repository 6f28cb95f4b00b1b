/*
 * Dialog callback that opens Register2Activity when the user confirms; cancelling does nothing.
 */
package com.tellenix.ui.activity;

import android.content.Intent;

import com.tellenix.util.tools.DialogCallback;

class LoginRegisterListener implements DialogCallback {
  final LoginActivity activity;

  LoginRegisterListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onCancel() {
  }

  @Override public void onConfirm() {
    Intent intent = new Intent(activity, Register2Activity.class);
    // Started for a result with request code 1, so the registration result comes back to
    // LoginActivity.
    activity.startActivityForResult(intent, 1);
  }
}
