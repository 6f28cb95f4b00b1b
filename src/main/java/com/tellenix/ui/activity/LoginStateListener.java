/*
 * Login callback for LoginActivity. It shows a progress dialog when login starts and dismisses it
 * on finish. On success or completion it posts message 1 to the activity handler to start the
 * user-data sync. It opens dialogs for an unbound phone or an unknown user and shows a toast on
 * network failure.
 */
package com.tellenix.ui.activity;

import android.widget.Toast;

import com.tellenix.callback.LoginCallback;
import com.tellenix.util.ToastUtil;

class LoginStateListener extends LoginCallback {
    final LoginActivity activity;

    LoginStateListener(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPhoneNotBound() {
        // 返回参数 手机未绑定
        activity.showDeviceUnbindDialog();
    }


    @Override
    public void onStart() {
        super.onStart();

        activity.progressHelper.show("登录中...");

    }

    @Override
    public void onLoginSuccess() {
        // 登陆成功
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onUserNotFound() {
        // 用户名不存在
        activity.showUserNotFoundDialog();

    }

    @Override
    public void onLoginComplete() {
        // Completion posts the same message 1 as success, so both paths reach the same sync check
        // in LoginHandler.
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onNetworkError() {
        // 连接服务器失败
        ToastUtil.show("网络连接失败，请设置网络", Toast.LENGTH_LONG);
    }

    @Override
    public void onFinish() {
        super.onFinish();

        activity.progressHelper.dismiss();
    }
}
