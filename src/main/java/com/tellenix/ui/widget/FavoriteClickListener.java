/*
 * On click, calls ShareUtil.joinQqGroup with the stored key. Its boolean result is stored in
 * preferences under the user's username followed by "*key", giving one flag per user.
 */
package com.tellenix.ui.widget;

import android.view.View;

import com.tellenix.common.share.ShareUtil;
import com.tellenix.global.UserInfo;
import com.tellenix.util.PreferenceUtil;

class FavoriteClickListener implements View.OnClickListener {
    final MiniNotification notification;
    final String key;
    final UserInfo info;

    FavoriteClickListener(MiniNotification notification, String key, UserInfo info) {
        this.notification = notification;
        this.key = key;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        boolean shared = ShareUtil.joinQqGroup(notification.context, key);
        PreferenceUtil.putBoolean(notification.context, info.username + "*key", shared);
    }
}
