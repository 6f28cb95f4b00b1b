/*
 * Login state is read from the application-wide userInfo at click time, so a login finished
 * elsewhere takes effect on the next tap without rebuilding the listener.
 */
package com.tellenix.ui.widget;

import android.view.View;

import com.tellenix.global.EverStarApplication;
import com.tellenix.ui.activity.Login2Activity;
import com.tellenix.util.tools.ActivityNavigator;

/**
 * 头像点击事件处理
 * 登陆了显示弹窗获取选择头像，未登陆则去登陆页面进行登陆
 */
class UserIconClickListener implements View.OnClickListener {
    final UserIcon icon;

    UserIconClickListener(UserIcon icon) {
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        if (EverStarApplication.userInfo.hasLogin()) icon.showPickDialog();
        else ActivityNavigator.start(icon.activity, Login2Activity.class);
    }
}
