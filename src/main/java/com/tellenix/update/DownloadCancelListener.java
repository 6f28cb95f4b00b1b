/*
 * Cancel button callback for the download progress dialog. It sets the shared flag that makes the
 * download loop stop after its current read.
 */
package com.tellenix.update;

import com.tellenix.exam.ExamConfig;
import com.tellenix.util.tools.CancelCallback;

class DownloadCancelListener implements CancelCallback {

	final ApkUpdater updater;
	
	DownloadCancelListener(ApkUpdater updater){
		this.updater = updater;
	}
	
	@Override
	public void onCancel() {
		// The download loop runs while this flag is not true, so setting it ends the loop.
		ExamConfig.isDownloading = true;
	}

}
