/*
 * Narrows the favourite list to chapter-practice questions: it closes the popup, stores the
 * FreeTopic filter value, relabels the filter button and reloads the list with that filter.
 */
package com.tellenix.exam;

import android.view.View;
import android.widget.PopupWindow;

import com.tellenix.enumerate.PageSet;

/**
 * Filter menu: shows only the chapter-practice questions.
 */
class FreeTopicClickListener implements View.OnClickListener {
	final FavoriteShowList activity;
	final PopupWindow window;

	FreeTopicClickListener(FavoriteShowList activity, PopupWindow window) {
		this.activity = activity;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
		// Must be set before loadData, which reads currentPosition to choose the rows.
		activity.currentPosition = PageSet.FreeTopic.getValue();
		activity.allButton.setText(PageSet.FreeTopic.getStr());
		activity.loadData();
	}
}
