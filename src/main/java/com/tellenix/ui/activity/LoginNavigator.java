/*
 * Callback for MainMessageHandler's re-login dialog: cancelling does nothing, and confirming
 * starts LoginActivity.
 */
package com.tellenix.ui.activity;

import android.content.Intent;

import com.tellenix.util.tools.DialogCallback;

class LoginNavigator implements DialogCallback {
    final MainMessageHandler handler;

    LoginNavigator(MainMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel() {
        // do nothing
    }

    @Override
    // 立即登陆
    public void onConfirm() {
        // The activity is reached through the handler, which serves as both the Intent context and
        // the caller of startActivity.
        Intent intent = new Intent(handler.mainActivity, LoginActivity.class);
        handler.mainActivity.startActivity(intent);
    }
}
