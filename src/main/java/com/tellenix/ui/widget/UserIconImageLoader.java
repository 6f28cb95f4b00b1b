/*
 * Displays the current user's image in the icon with the shared user-icon options. The address is
 * read from the global userInfo when run, not when the loader is built.
 */
package com.tellenix.ui.widget;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.GlobalImageOptions;

class UserIconImageLoader implements Runnable {
    final UserIcon icon;

    UserIconImageLoader(UserIcon icon) {
        this.icon = icon;
    }

    @Override
    public void run() {
        ImageLoader.getInstance().displayImage(EverStarApplication.userInfo.getImg(), icon, GlobalImageOptions.getUserIconOptions());
    }
}
