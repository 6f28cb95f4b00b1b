/*
 * Builds the notification's animator through AnimationUtil and starts it with the given repeat
 * count. The count is repeats after the first run, so 2 plays three times.
 */
package com.tellenix.ui.widget;

import android.animation.ObjectAnimator;

import com.tellenix.util.AnimationUtil;

class NotificationAnimationRunnable implements Runnable {
    final MiniNotification notification;
    final int repeatCount;

    NotificationAnimationRunnable(MiniNotification notification, int repeatCount) {
        this.notification = notification;
        this.repeatCount = repeatCount;
    }

    @Override
    public void run() {
        ObjectAnimator animator = AnimationUtil.createAnimator(notification);
        animator.setRepeatCount(repeatCount);
        animator.start();
    }
}
