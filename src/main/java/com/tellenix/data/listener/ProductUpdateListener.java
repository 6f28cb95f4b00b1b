/*
 * Adapts the four UserInfoListener events into a larger set of empty hooks, each event calling its
 * hooks in a fixed order with the same UserInfo. A subclass overrides whichever names it uses and
 * receives the event there; overriding several hooks that one event fans out to runs them all, in
 * the order written in the handler.
 */
package com.tellenix.data.listener;

import com.tellenix.global.UserInfo;
import com.tellenix.listener.UserInfoListener;

/**
 * Base of the screens' user-info listeners: each UserInfo event is handed on to the hooks below,
 * which do nothing unless a subclass overrides them.
 * <ul>
 * <li>login: onLoginStart, onStart, then onLogin and onLoginSuccess;</li>
 * <li>logout: onLogout() and onLogout(UserInfo);</li>
 * <li>icon change: onUserChanged, onChanged, onUserInfoChanged;</li>
 * <li>info update: onLoaded, onUserInfoLoaded, onUserUpdated, onUserInfoUpdated,
 * onUserInfoRefreshed, then onFinished.</li>
 * </ul>
 */
public class ProductUpdateListener implements UserInfoListener {

    @Override
    public void onLogin(UserInfo userInfo) {
        // onLoginStart and onStart run when the login event arrives, immediately before
        // onLoginSuccess, not when a request begins.
        onLoginStart();
        onStart();
        onLoginSuccess(userInfo);
    }

    @Override
    public void onLogout() {
        // The logout event carries no user, so the singleton UserInfo is handed to the overload.
        onLogout(UserInfo.getInstance());
    }

    @Override
    public void onUserIconChange(UserInfo userInfo) {
        onUserChanged(userInfo);
        onChanged(userInfo);
        onUserInfoChanged(userInfo);
    }

    @Override
    public void onUserInfoUpdate(UserInfo userInfo) {
        onLoaded(userInfo);
        onUserInfoLoaded(userInfo);
        onUserUpdated(userInfo);
        onUserInfoUpdated(userInfo);
        onUserInfoRefreshed(userInfo);
        // onFinished runs last, after the five update hooks have returned.
        onFinished(userInfo);
    }

    public void onLoginStart() {
    }

    public void onStart() {
    }

    public void onLoginSuccess(UserInfo userInfo) {
    }

    public void onLogout(UserInfo userInfo) {
    }

    public void onUserChanged(UserInfo userInfo) {
    }

    public void onChanged(UserInfo userInfo) {
    }

    public void onUserInfoChanged(UserInfo userInfo) {
    }

    public void onLoaded(UserInfo userInfo) {
    }

    public void onUserInfoLoaded(UserInfo userInfo) {
    }

    public void onUserUpdated(UserInfo userInfo) {
    }

    public void onUserInfoUpdated(UserInfo userInfo) {
    }

    public void onUserInfoRefreshed(UserInfo userInfo) {
    }

    /**
     * A user-info update could not be used.
     */
    public void onFailed(UserInfo userInfo) {
    }

    public void onFinished(UserInfo userInfo) {
    }
}
