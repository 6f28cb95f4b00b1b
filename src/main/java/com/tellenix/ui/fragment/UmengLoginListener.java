/*
 * Handles the result of the community SDK login that CommentFragment.onViewCreated starts. It may
 * replace the user's portrait, and it then stores the returned CommUser, which submitComment
 * needs.
 */
package com.tellenix.ui.fragment;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.LoginListener;
import com.tellenix.global.UserInfo;
import com.tellenix.util.StringUtils;

import java.util.Random;

class UmengLoginListener implements LoginListener {
    final CommentFragment fragment;

    UmengLoginListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(int responseCode, CommUser user) {
        // The portrait is replaced only when the returned user already has a non-empty iconUrl.
        // The app's own image is preferred, and a default is used when there is none.
        if (StringUtils.isNotEmpty(user.iconUrl)) {
            if (StringUtils.isNotEmpty(UserInfo.getInstance().getImg())) {
                fragment.communitySdk.updateUserProtrait(UserInfo.getInstance().getImg(), null);
            } else {
                // pick one of three default avatars
                Random r = new Random();
                // nextInt(3) gives 0 to 2, so n is 1, 2 or 3.
                int n = r.nextInt(3) + 1;
                String img = "http://www.courses.example/user/default" + n + ".png";
                // No listener is passed, so the outcome of the update is not observed here.
                fragment.communitySdk.updateUserProtrait(img.trim(), null);
            }
        }
        // The user is stored whatever the responseCode is.
        fragment.commUser = user;
    }
}
