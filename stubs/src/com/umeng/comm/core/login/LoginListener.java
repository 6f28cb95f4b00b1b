/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.login;

import com.umeng.comm.core.beans.CommUser;

/**
 * Result of a community sign-in: a status code (0 is success) and the signed-in user.
 */
public interface LoginListener {
    void onStart();

    void onComplete(int stCode, CommUser user);
}
