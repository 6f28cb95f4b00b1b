/*
 * Runs on the updater's Looper thread and turns messages from the download thread into UI work:
 * refreshing the progress bar or starting installation.
 */
package com.tellenix.update;

import android.os.Handler;
import android.os.Message;

class DownloadHandler extends Handler {

	final ApkUpdater updater;

	DownloadHandler(ApkUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Reads the shared progress field rather than the message, so it shows whatever value was
		// last written.
		case 1: // 进度
			updater.progressDialog.setProgress(updater.progress);
			break;
		case 2: // 完成
			updater.installApk();
			break;
		}
	}
}
