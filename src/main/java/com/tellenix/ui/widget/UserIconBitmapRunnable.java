/*
 * Runnable that passes its stored bitmap to UserIcon.uploadAvatar when run, so the upload can be
 * queued for later execution.
 */
package com.tellenix.ui.widget;

import android.graphics.Bitmap;

class UserIconBitmapRunnable implements Runnable {
    final UserIcon icon;
    final Bitmap bitmap;

    UserIconBitmapRunnable(UserIcon icon, Bitmap bitmap) {
        this.icon = icon;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        icon.uploadAvatar(bitmap);
    }
}
