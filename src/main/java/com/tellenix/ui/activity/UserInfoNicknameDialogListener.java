/*
 * Checks the nickname typed in the edit dialog. If it passes, the listener shows it, stores it on
 * the activity and closes the dialog; rejected input leaves the dialog open.
 */
package com.tellenix.ui.activity;

import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.tellenix.util.ToastUtil;

class UserInfoNicknameDialogListener implements android.view.View.OnClickListener {
  final com.tellenix.ui.activity.UserInfoActivity activity;
  final android.widget.EditText input;
  final android.support.v7.app.AlertDialog dialog;

  UserInfoNicknameDialogListener(com.tellenix.ui.activity.UserInfoActivity activity, android.widget.EditText input, android.support.v7.app.AlertDialog dialog) {
    this.activity = activity;
    this.input = input;
    this.dialog = dialog;
  }

  @Override public void onClick(android.view.View view) {
    String s = input.getText().toString().trim();
    if (TextUtils.isEmpty(s)) {
        // shake the input field when it is empty
        TranslateAnimation shake = new TranslateAnimation(-50, 50, 0, 0);
        shake.setDuration(130);
        shake.setRepeatCount(5);
        shake.setInterpolator(new AccelerateDecelerateInterpolator());
        input.startAnimation(shake);
    } else {
        // The input has already been trimmed, so only one-character names fail here, and a space
        // can only sit inside the name, as in "a b".
        if (s.length() < 2) {
            ToastUtil.showToast("长度过短",0);
            return;
        }
        if (s.contains(" ")) {
            ToastUtil.showToast("用户名不能含有空格",0);
            return;
        }
        activity.mTvUserName.setText(s);
        activity.nickname = s;
        dialog.dismiss();
        activity.updateSubmitVisibility();
    }
  }
}
