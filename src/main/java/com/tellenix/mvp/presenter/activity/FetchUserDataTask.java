/*
 * Runnable that calls UserInfo.getDataFromNet; UserInfoListener hands it to ThreadUtil.execute
 * after a successful login.
 */
package com.tellenix.mvp.presenter.activity;

import com.tellenix.global.UserInfo;

/**
 * 执行获取用户数据的任务
 */
class FetchUserDataTask implements Runnable {
    final UserInfoListener owner;

    FetchUserDataTask(UserInfoListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        UserInfo.getDataFromNet();
    }
}
