/*
 * Dialog callback for the delete prompt: confirming calls deleteCurrent on the screen, and
 * cancelling does nothing.
 */
package com.tellenix.exam;

import com.tellenix.util.tools.DialogCallback;

/**
 * 确认删除当前题目
 */
class DeleteConfirmListener implements DialogCallback {
	final FavoriteShowList activity;

	DeleteConfirmListener(FavoriteShowList activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onConfirm() {
		activity.deleteCurrent();
	}
}
