/*
 * Narrows the favourite list to forecast questions: it closes the popup, stores the forecast
 * filter value, shows that filter's name on the filter button, then reloads the list.
 */
package com.tellenix.exam;

import android.view.View;
import android.widget.PopupWindow;

import com.tellenix.enumerate.PageSet;

/**
 * Filter menu: shows only the forecast questions.
 */
class ForecastTopicClickListener implements View.OnClickListener {
	final FavoriteShowList activity;
	final PopupWindow window;

	ForecastTopicClickListener(FavoriteShowList activity, PopupWindow window) {
		this.activity = activity;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
		// loadData reads currentPosition, so the filter has to be stored before the reload starts.
		activity.currentPosition = PageSet.ForecastTopic.getValue();
		activity.allButton.setText(PageSet.ForecastTopic.getStr());
		activity.loadData();
	}
}
