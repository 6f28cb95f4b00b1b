/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.LoginListener;

/**
 * Hands a sign-in result to its listener on the main thread.
 */
class CommunitySDKLoginRunnable implements Runnable {
    private final LoginListener listener;
    private final int code;
    private final CommUser user;

    CommunitySDKLoginRunnable(LoginListener listener, int code, CommUser user) {
        this.listener = listener;
        this.code = code;
        this.user = user;
    }

    @Override
    public void run() {
        listener.onComplete(code, user);
    }
}
