/*
 * Dialog callback for the clear prompt: confirming calls clearAll on the screen, and cancelling
 * does nothing.
 */
package com.tellenix.exam;

import com.tellenix.util.tools.DialogCallback;

/**
 * 确认清空题库
 */
class ClearConfirmListener implements DialogCallback {
	final FavoriteShowList activity;

	ClearConfirmListener(FavoriteShowList activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onConfirm() {
		activity.clearAll();
	}
}
