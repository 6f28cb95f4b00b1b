/*
 * Closes the filter popup without changing the filter or reloading the list.
 */
package com.tellenix.exam;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A tap on the filter menu's background closes it.
 */
class PopupDismissListener implements View.OnClickListener {
	final FavoriteShowList activity;
	final PopupWindow window;

	PopupDismissListener(FavoriteShowList activity, PopupWindow window) {
		this.activity = activity;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
	}
}
