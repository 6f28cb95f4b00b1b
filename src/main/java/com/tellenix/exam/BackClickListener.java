/*
 * Click handler that closes the FavoriteShowList screen it was given by calling finish().
 */
package com.tellenix.exam;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final FavoriteShowList activity;

	BackClickListener(FavoriteShowList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
