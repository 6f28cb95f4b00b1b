/*
 * Click listener that hides its MiniNotification with GONE, so the bar also gives up its layout
 * space instead of leaving a gap.
 */
package com.tellenix.ui.widget;

import android.view.View;

/**
 * A tap on the notification bar beside its message closes the bar.
 */
class MiniNotificationClickListener implements View.OnClickListener {
    final MiniNotification notification;

    MiniNotificationClickListener(MiniNotification notification) {
        this.notification = notification;
    }

    @Override
    public void onClick(View v) {
        notification.setVisibility(View.GONE);
    }
}
