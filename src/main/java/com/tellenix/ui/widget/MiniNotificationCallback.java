/*
 * Routes data-fetch results into MiniNotification.parseNotification. Network data is parsed only
 * when non-empty, cached data is passed on without that check, and errors are only logged under
 * the notification's class name.
 */
package com.tellenix.ui.widget;

import android.text.TextUtils;

import com.tellenix.util.DataCallback;
import com.tellenix.util.LogUtils;

class MiniNotificationCallback implements DataCallback {
    final MiniNotification notification;

    MiniNotificationCallback(MiniNotification notification) {
        this.notification = notification;
    }

    @Override
    public void onSuccess(String data) {
        if (!TextUtils.isEmpty(data)) {
            notification.parseNotification(data);
        }
    }

    @Override
    public void onError(Exception e) {
        LogUtils.logException(notification.getClass().getSimpleName(), e);
    }

    @Override
    public void onCacheLoaded(String data) {
        notification.parseNotification(data);
    }
}
