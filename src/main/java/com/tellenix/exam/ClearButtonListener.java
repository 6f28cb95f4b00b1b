/*
 * Click handler that only asks the screen to confirm clearing, via confirmClear; nothing is
 * cleared here.
 */
package com.tellenix.exam;

import android.view.View;

class ClearButtonListener implements View.OnClickListener {
	final FavoriteShowList activity;

	ClearButtonListener(FavoriteShowList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmClear();
	}
}
