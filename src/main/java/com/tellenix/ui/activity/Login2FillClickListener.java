/*
 * Click listener that fills Login2Activity's username and password inputs with a fixed account and
 * password string, so one tap enters a known account.
 */
package com.tellenix.ui.activity;

import android.view.View;

/**
 * 点击事件监听<br>
 * 作用：自动填充帐号密码。
 */
final class Login2FillClickListener implements View.OnClickListener {
    final Login2Activity activity;

    Login2FillClickListener(Login2Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.mUserNameAcet.setText("13000000001");
        activity.mPasswordAcet.setText("PASSWORD_PLACEHOLDER");

    }
}
