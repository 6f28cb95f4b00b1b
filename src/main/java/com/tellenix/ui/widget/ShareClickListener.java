/*
 * Share button handler that sends the title, content and bitmap through ShareHelper.shareToWechat
 * with the stored share type, then closes the dialog.
 */
package com.tellenix.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

import com.tellenix.sharesdk.ShareHelper;

final class ShareClickListener implements View.OnClickListener {
    final Activity activity;
    final String title;
    final String content;
    final Bitmap bitmap;
    final int shareType;
    final AlertDialog dialog;

    ShareClickListener(Activity activity, String title, String content, Bitmap bitmap, int shareType, AlertDialog dialog) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.bitmap = bitmap;
        this.shareType = shareType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes only after the share call returns, so an exception thrown by the call
        // leaves the dialog open.
        ShareHelper.getInstance(activity).shareToWechat(title, content, bitmap, shareType, false);
        dialog.dismiss();
    }
}
