/*
 * Listens to user changes for Main2Activity. Every callback except onUserChanged defers to the
 * base class, and onUserChanged neither calls the base nor does anything. Only a successful login
 * adds work, by queuing FetchUserDataTask.
 */
package com.tellenix.mvp.presenter.activity;

import com.tellenix.data.listener.ProductUpdateListener;
import com.tellenix.global.UserInfo;
import com.tellenix.util.ThreadUtil;

/**
 * 订阅用户信息的变化,登录成功后从网络获取用户数据
 */
class UserInfoListener extends ProductUpdateListener {
    final Main2Activity activity;

    UserInfoListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginStart() {
        super.onLoginStart();
    }

    @Override
    public void onUserChanged(UserInfo newUser) {

    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        super.onLoginSuccess(userInfo);
        // The base handling runs before the fetch, and the fetch is handed to ThreadUtil.execute
        // instead of being run inline.
        ThreadUtil.execute(new FetchUserDataTask(this));
    }

    @Override
    public void onLogout(UserInfo userInfo) {
        super.onLogout(userInfo);
    }

    @Override
    public void onUserUpdated(UserInfo updatedUserInfo) {
        super.onUserUpdated(updatedUserInfo);
    }
}
