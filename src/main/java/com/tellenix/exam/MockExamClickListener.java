/*
 * Narrows the favourite list to mock-exam questions: it closes the popup, stores the MockExam
 * filter value, relabels the filter button and reloads the list with that filter.
 */
package com.tellenix.exam;

import android.view.View;
import android.widget.PopupWindow;

import com.tellenix.enumerate.PageSet;

/**
 * Filter menu: shows only the mock-exam questions.
 */
class MockExamClickListener implements View.OnClickListener {
	final FavoriteShowList activity;
	final PopupWindow window;

	MockExamClickListener(FavoriteShowList activity, PopupWindow window) {
		this.activity = activity;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
		// Set before loadData, because the reload reads this filter.
		activity.currentPosition = PageSet.MockExam.getValue();
		activity.allButton.setText(PageSet.MockExam.getStr());
		activity.loadData();
	}
}
