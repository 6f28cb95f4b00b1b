/*
 * DialogCallback for a MainActivity login prompt: cancelling does nothing, and confirming starts
 * LoginActivity with this activity as the Intent context.
 */
package com.tellenix.ui.activity;

import android.content.Intent;

import com.tellenix.util.tools.DialogCallback;

class MainRelogin implements DialogCallback {
    final MainActivity activity;

    MainRelogin(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {// 暂不登陆
    }

    @Override
    public void onConfirm() {// 立即登陆，跳转到登陆界面登录者
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
