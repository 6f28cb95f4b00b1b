/*
 * Close-button listener for Login2Activity that finishes the activity directly and drops whatever
 * was typed into the login fields.
 */
package com.tellenix.ui.activity;

import android.view.View;

/**
 * 关闭按键监听
 */
final class Login2CloseClickListener implements View.OnClickListener {
    final Login2Activity activity;

    Login2CloseClickListener(Login2Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
