/*
 * Listens for user info changes on behalf of TopicLibFragment. Initial loads are ignored. Updates
 * are applied on the UI thread through UpdateUserInfoRunnable, and only once the fragment's topic
 * library data exists.
 */
package com.tellenix.ui.fragment;

import com.tellenix.global.UserInfo;
import com.tellenix.data.listener.ProductUpdateListener;

class UserInfoListener extends ProductUpdateListener {
    final TopicLibFragment fragment;

    UserInfoListener(TopicLibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
    }

    @Override
    public void onUserInfoUpdated(UserInfo info) {
        super.onUserInfoUpdated(info);

        if (fragment.topicLibBean != null) {
            //题库数据已加载时，在主线程刷新用户信息
            fragment.activity.runOnUiThread(new UpdateUserInfoRunnable(this, info));

        }

    }


}
