/*
 * Listener for user-info events tied to a MineFragment; onUserInfoChanged and onUserInfoRefreshed
 * both have empty bodies, so these events change nothing here.
 */
package com.tellenix.ui.fragment;

import com.tellenix.data.listener.ProductUpdateListener;
import com.tellenix.global.UserInfo;

class MineFragmentUserListener extends ProductUpdateListener {
    final MineFragment fragment;

    MineFragmentUserListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserInfoChanged(UserInfo userInfo) {
    }

    @Override
    public void onUserInfoRefreshed(UserInfo userInfo) {
    }
}
