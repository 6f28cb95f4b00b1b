/*
 * Turns unbind result codes into toasts on the unbind screen, and what 1 (success) also finishes
 * the activity. UnbindTelephoneTask sends codes 1, 2, 5, 6, 7 and 8. Code 3 shows the activity's
 * default text, and any other code is ignored.
 */
package com.tellenix.ui.activity;

class UnbindTelephoneHandler extends android.os.Handler {
  final com.tellenix.ui.activity.UnbindTelephoneActivity activity;

  UnbindTelephoneHandler(com.tellenix.ui.activity.UnbindTelephoneActivity activity) {
    this.activity = activity;
  }

  @Override public void handleMessage(android.os.Message msg) {
    switch (msg.what) {
        case 1://解绑成功
            activity.showToast("手机解绑定成功！解绑次数有限，请不要频繁更换手机。");
            activity.finish();
            break;
        case 2:
            activity.showToast("网络超时，请连接网络");
            break;
        case 3:
            activity.showToast(UnbindTelephoneActivity.defaultText);
            break;
        case 5:
            activity.showToast("该用户名不存在，请重新注册");
            break;
        case 6:
            activity.showToast("密码错误");
            break;
        case 7:
            activity.showToast("手机解绑定次数已用完");
            break;
        case 8:
            activity.showToast("手机解绑定失败");
            break;
    }
  }
}
