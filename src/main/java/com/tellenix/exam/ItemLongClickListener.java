/*
 * Opens the delete prompt for the long-pressed row, after recording that row as the selected one.
 */
package com.tellenix.exam;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press offers to delete that question.
 */
class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final FavoriteShowList activity;

	ItemLongClickListener(FavoriteShowList activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// confirmDelete acts on selectedIndex, so the row is stored first.
		activity.selectedIndex = position;
		activity.confirmDelete();
		// Returning true consumes the long press, so Android does not also deliver a plain item
		// click.
		return true;
	}
}
