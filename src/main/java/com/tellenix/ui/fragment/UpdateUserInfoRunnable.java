/*
 * Runnable that passes updated user info to TopicLibFragment.updateUserInfo; UserInfoListener
 * posts it with runOnUiThread so the update runs on the main thread.
 */
package com.tellenix.ui.fragment;

import com.tellenix.global.UserInfo;

class UpdateUserInfoRunnable implements Runnable {
    final UserInfoListener parent;
    final UserInfo info;

    UpdateUserInfoRunnable(UserInfoListener parent, UserInfo info) {
        this.parent = parent;
        this.info = info;
    }

    @Override
    public void run() {
        parent.fragment.updateUserInfo(info);
    }
}
