/*
 * Click handler for a share-sheet entry: it closes the sheet dialog, then asks the ShareHelper for
 * the activity to share the title, text and bitmap to QQ. showShareSheet passes its url argument
 * as the text.
 */
package com.tellenix.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

import com.tellenix.sharesdk.ShareHelper;

final class ShareClickListener2 implements View.OnClickListener {
	final AlertDialog dialog;
	final Activity activity;
	final String shareTitle;
	final String shareText;
	final Bitmap shareBitmap;

	ShareClickListener2(AlertDialog dialog, Activity activity, String shareTitle, String shareText, Bitmap shareBitmap) {
		this.dialog = dialog;
		this.activity = activity;
		this.shareTitle = shareTitle;
		this.shareText = shareText;
		this.shareBitmap = shareBitmap;
	}

	@Override
	public void onClick(View v) {
		// Dismissing first closes the sheet before the share flow starts.
		dialog.dismiss();
		ShareHelper.getInstance(activity).shareToQQ(shareTitle, shareText,
				shareBitmap);
	}
}
