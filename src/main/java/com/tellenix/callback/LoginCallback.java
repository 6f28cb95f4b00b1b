/*
 * Login result hooks as an abstract class whose methods all have empty bodies, so a subclass
 * overrides only the outcomes it cares about.
 */
package com.tellenix.callback;

/**
 * Told by LoginTask how a login goes. Every hook does nothing unless a subclass overrides it;
 * onLoginRequired goes on to showLoginDialog.
 */
public abstract class LoginCallback {

    /**
     * The request is about to be sent (main thread).
     */
    public void onStart() {
    }

    /**
     * The login is over, whatever its result (main thread, after the result hooks).
     */
    public void onFinish() {
    }

    /**
     * An account logged in that was not the logged-in one.
     */
    public void onLoginSuccess() {
    }

    /**
     * The saved account logged in again (its VIP level is now current).
     */
    public void onLoginComplete() {
    }

    /**
     * The account is bound to another device.
     */
    public void onPhoneNotBound() {
    }

    /**
     * The server knows no such account.
     */
    public void onUserNotFound() {
    }

    /**
     * The server could not be reached.
     */
    public void onNetworkError() {
    }

    /**
     * The server refused the account: the user has to log in (again).
     */
    public void onLoginRequired() {
        // A subclass that overrides onLoginRequired without calling super no longer reaches
        // showLoginDialog, while one that overrides only showLoginDialog gets it on every refusal.
        showLoginDialog();
    }

    /**
     * Where a screen asks the user to log in.
     */
    public void showLoginDialog() {
    }
}
