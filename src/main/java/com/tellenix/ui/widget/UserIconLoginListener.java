/*
 * Reloads the icon's local image whenever the user logs in, logs out or changes profile data.
 * onLogout and onUserInfoChanged call the parent handler before reloading; onLogin does not.
 */
package com.tellenix.ui.widget;

import com.tellenix.data.listener.ProductUpdateListener;
import com.tellenix.global.UserInfo;

class UserIconLoginListener extends ProductUpdateListener {
    final UserIcon icon;

    UserIconLoginListener(UserIcon icon) {
        this.icon = icon;
    }

    @Override
    public void onLogout() {
        super.onLogout();
        icon.loadLocalIcon();
    }

    @Override
    public void onLogin(UserInfo userInfo) {
        icon.loadLocalIcon();
    }

    @Override
    public void onUserInfoChanged(UserInfo userInfo) {
        super.onUserInfoChanged(userInfo);
        icon.loadLocalIcon();
    }
}
