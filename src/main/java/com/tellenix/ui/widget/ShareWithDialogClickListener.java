/*
 * Closes the dialog first, then shares the title, content and bitmap through
 * ShareHelper.shareToWechatMoments with the stored share type and false as the last flag. Apart
 * from constructor argument order, it differs from ShareClickListener only in the share method and
 * in dismissing before sharing.
 */
package com.tellenix.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

import com.tellenix.sharesdk.ShareHelper;

final class ShareWithDialogClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final Activity activity;
    final String title;
    final String content;
    final Bitmap bitmap;
    final int shareType;

    ShareWithDialogClickListener(AlertDialog dialog, Activity activity, String title, String content, Bitmap bitmap, int shareType) {
        this.dialog = dialog;
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.bitmap = bitmap;
        this.shareType = shareType;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ShareHelper.getInstance(activity).shareToWechatMoments(title,content,bitmap,shareType,false);
    }
}
