/*
 * Long-press counterpart of the fill listener that puts a second fixed account and the same
 * password string into Login2Activity's inputs.
 */
package com.tellenix.ui.activity;

import android.view.View;

/**
 * 长按事件监听<br>
 * 作用：自动填充帐号密码
 */
final class Login2FillLongClickListener implements View.OnLongClickListener {
    final Login2Activity activity;

    Login2FillLongClickListener(Login2Activity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onLongClick(View v) {

        activity.mUserNameAcet.setText("13000000002");
        activity.mPasswordAcet.setText("PASSWORD_PLACEHOLDER");

        // Returning true consumes the long press, so no plain click is delivered after it.
        return true;
    }
}
