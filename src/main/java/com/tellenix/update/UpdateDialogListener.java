/*
 * Confirm dialog callback. Choosing update starts the download, and declining does nothing.
 */
package com.tellenix.update;

import com.tellenix.util.tools.DialogCallback;

class UpdateDialogListener implements DialogCallback {

	final ApkUpdater updater;

	UpdateDialogListener(ApkUpdater updater) {
		this.updater = updater;
	}
	
	@Override
	public void onCancel() {
	}

	@Override
	public void onConfirm() {
		updater.startDownload();
	}
}
