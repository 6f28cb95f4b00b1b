/*
 * Callbacks for the user's login state, icon and stored profile; the login, icon and update calls
 * carry the current UserInfo.
 */
package com.tellenix.listener;

import com.tellenix.global.UserInfo;

/**
 * Told by UserInfo when the user logs in or out, changes the icon, or when the stored user
 * information is updated.
 */
public interface UserInfoListener {

    void onLogin(UserInfo userInfo);

    void onLogout();

    void onUserIconChange(UserInfo userInfo);

    void onUserInfoUpdate(UserInfo userInfo);
}
