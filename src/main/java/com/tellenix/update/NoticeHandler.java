/*
 * Runs on the updater's Looper thread and shows the result of a version check. It shows a toast
 * when the app is current and the update confirm dialog otherwise.
 */
package com.tellenix.update;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tellenix.R;

class NoticeHandler extends Handler {

	final ApkUpdater updater;

	NoticeHandler(ApkUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3: // 显示更新提示
			// Reads the static flag set by VersionCheckThread just before it sent this message.
			if (ApkUpdater.upToDate == true) {
				Toast.makeText(updater.context, R.string.no_version,
						Toast.LENGTH_LONG).show();
			} else {
				System.out.println("showNoticeDialog  is start");
				updater.showUpdateDialog();
			}
			break;
		}
	}
}
