/*
 * Removes the part filter: it closes the popup, sets currentPosition to 0 (all parts), labels the
 * button "全部" and reloads the list.
 */
package com.tellenix.exam;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Filter menu: shows the questions of every part.
 */
class MenuAllListener implements View.OnClickListener {
	final FavoriteShowList activity;
	final PopupWindow window;

	MenuAllListener(FavoriteShowList activity, PopupWindow window) {
		this.activity = activity;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
		// 0 is the value LoadTask passes on to mean no part filter.
		activity.currentPosition = 0;
		activity.allButton.setText("全部");
		activity.loadData();
	}
}
