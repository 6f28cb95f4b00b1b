/*
 * Click handler that opens the delete confirmation only when selectedIndex points inside topicIds.
 */
package com.tellenix.exam;

import android.view.View;

/**
 * Deletes the selected question (the last one tapped; the first one before any tap).
 */
class DeleteButtonListener implements View.OnClickListener {
	final FavoriteShowList activity;

	DeleteButtonListener(FavoriteShowList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An empty list, or an index left past the end after deletions, fails this check, so no
		// dialog opens.
		if (activity.selectedIndex >= 0 && activity.selectedIndex < activity.topicIds.size()) {
			activity.confirmDelete();
		}
	}
}
