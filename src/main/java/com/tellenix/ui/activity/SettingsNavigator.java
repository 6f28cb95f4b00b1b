/*
 * Confirm action of MainMessageHandler's network-error dialog: confirming opens the system
 * Settings screen from the handler's MainActivity, and cancelling does nothing.
 */
package com.tellenix.ui.activity;

import android.content.Intent;

import com.tellenix.util.tools.DialogCallback;

class SettingsNavigator implements DialogCallback {
    final MainMessageHandler handler;

    SettingsNavigator(MainMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel() {
        // do nothing
    }

    @Override
    public void onConfirm() {// 设置网络
        Intent intent = new Intent(
                android.provider.Settings.ACTION_SETTINGS);
        handler.mainActivity.startActivity(intent);
    }
}
