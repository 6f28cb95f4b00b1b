/*
 * DialogCallback for a MainActivity login prompt: the cancel choice is ignored, and the confirm
 * choice starts LoginActivity from the activity.
 */
package com.tellenix.ui.activity;

import android.content.Intent;

import com.tellenix.util.tools.DialogCallback;

class MainLoginStarter implements DialogCallback {
    final MainActivity activity;

    MainLoginStarter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {// 暂不登陆
    }

    @Override
    public void onConfirm() {// 立即登陆，跳转到登陆界面
        Intent mIntent = new Intent(activity, LoginActivity.class);
        activity.startActivity(mIntent);
    }
}
