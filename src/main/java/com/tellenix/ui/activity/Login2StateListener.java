/*
 * Login callback for Login2Activity that turns each outcome into UI work. Success and completion
 * both post message 0 to the activity handler, which starts the data-sync check. An unbound phone
 * or an unknown user opens a dialog, and a network failure shows an error dialog.
 */
package com.tellenix.ui.activity;

import com.tellenix.callback.LoginCallback;
import com.tellenix.ui.widget.DialogHelper;

class Login2StateListener extends LoginCallback {
  final Login2Activity activity;

  Login2StateListener(Login2Activity activity) {
    this.activity = activity;
  }

  @Override public void onPhoneNotBound() {
    activity.showDeviceUnbindDialog();
  }

  @Override public void onStart() {
    super.onStart();

  }

  @Override public void onLoginSuccess() {
    activity.handler.sendEmptyMessage(0);
  }

  @Override public void onUserNotFound() {
    activity.showUserNotFoundDialog();
  }

  @Override public void onLoginComplete() {
    activity.handler.sendEmptyMessage(0);
  }

  @Override public void onNetworkError() {
    DialogHelper.showRunnableDialog(activity, -1, "登录失败", "网络连接失败,请设置网络", "确定", "", null);
    activity.hideLoading();
  }

  /**
   * Hides the loading view on finish, whatever outcome was reported before.
   */
  @Override public void onFinish() {
    super.onFinish();
    activity.hideLoading();
  }
}
