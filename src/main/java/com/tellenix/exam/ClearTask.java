/*
 * Worker thread that resets the records for the screen's currentPosition, then sends MSG_RELOAD to
 * reloadHandler. The reload therefore runs on that handler's thread, not on this one.
 */
package com.tellenix.exam;

/**
 * Empties the list (for the chosen MainTestItem, 0 = all) off the main thread, queues the deletes
 * for upload, then loads the list again.
 */
class ClearTask extends Thread {
	final FavoriteShowList activity;

	ClearTask(FavoriteShowList activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.resetRecords(activity.currentPosition);
		activity.reloadHandler.sendEmptyMessage(ReloadHandler.MSG_RELOAD);
	}
}
