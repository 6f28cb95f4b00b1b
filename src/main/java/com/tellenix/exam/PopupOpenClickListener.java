/*
 * Forwards a tap on the title bar's menu view to showPopupMenu, with that view as the popup's
 * anchor.
 */
package com.tellenix.exam;

import android.view.View;

/**
 * Opens the filter menu under the title bar's menu.
 */
class PopupOpenClickListener implements View.OnClickListener {
	final FavoriteShowList activity;

	PopupOpenClickListener(FavoriteShowList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPopupMenu(v);
	}
}
