/*
 * Narrows the favourite list to past-exam questions: it closes the popup, stores the HistoryTopic
 * filter value, relabels the filter button and reloads the list with that filter.
 */
package com.tellenix.exam;

import android.view.View;
import android.widget.PopupWindow;

import com.tellenix.enumerate.PageSet;

/**
 * Filter menu: shows only the past-exam questions.
 */
class HistoryTopicClickListener implements View.OnClickListener {
	final FavoriteShowList activity;
	final PopupWindow window;

	HistoryTopicClickListener(FavoriteShowList activity, PopupWindow window) {
		this.activity = activity;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
		// Must be set before loadData, which filters by currentPosition.
		activity.currentPosition = PageSet.HistoryTopic.getValue();
		activity.allButton.setText(PageSet.HistoryTopic.getStr());
		activity.loadData();
	}
}
