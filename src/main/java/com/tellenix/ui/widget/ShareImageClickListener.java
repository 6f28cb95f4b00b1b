/*
 * Closes the dialog first and then hands the title, content and bitmap to
 * ShareHelper.shareToQZone, so the dialog is already gone if the share call throws. The helper is
 * fetched through the activity on each click.
 */
package com.tellenix.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

import com.tellenix.sharesdk.ShareHelper;

final class ShareImageClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final Activity activity;
    final String title;
    final String content;
    final Bitmap bitmap;

    ShareImageClickListener(AlertDialog dialog, Activity activity, String title, String content, Bitmap bitmap) {
        this.dialog = dialog;
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ShareHelper.getInstance(activity).shareToQZone(title, content, bitmap);
    }
}
