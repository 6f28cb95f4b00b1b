/*
 * Key listener that moves focus to Login2Activity's password input when Enter is released, and
 * sets that input to masked text.
 */
package com.tellenix.ui.activity;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;

class Login2PasswordKeyListener implements View.OnKeyListener {
  final Login2Activity activity;

  Login2PasswordKeyListener(Login2Activity activity) {
    this.activity = activity;
  }

  @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
    // 回车时将焦点移到密码输入框
    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
      activity.mPasswordAcet.requestFocus();
      activity.mPasswordAcet.setInputType(
          InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      // Only the Enter key-up is consumed; key-down and all other keys return false and keep their
      // default handling.
      return true;

    }
    return false;
  }
}
