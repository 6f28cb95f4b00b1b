/*
 * Opens the tapped question in the answer screen. It first records the tapped row on the activity,
 * then writes the list's entrance number and current filter into ExamConfig's static fields, and
 * then starts Topic3Activity with a door bell built from the same values.
 */
package com.tellenix.exam;

import android.view.View;
import android.widget.AdapterView;

import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.enumerate.TopicMode;
import com.tellenix.mvp.presenter.activity.Topic3Activity;

/**
 * A tap selects the question and opens the list's questions at it in the answer screen
 * (practice mode; the list's MainTestItem filter goes along as the door bell's sourceId, and in
 * ExamConfig.legacyStatus).
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final FavoriteShowList activity;

	ItemClickListener(FavoriteShowList activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedIndex = position;
		int entrance = activity.favoriteShow.getEntranceNum();
		// These statics are written before Topic3Activity.start, so they are already set when the
		// answer screen is launched.
		ExamConfig.legacyStatus = activity.currentPosition;
		ExamConfig.itemCounter = entrance;
		// itemCounter and MAX_ITEM_COUNT both get the entrance number, not a question count.
		ExamConfig.MAX_ITEM_COUNT = entrance;
		TopicDoorBell doorBell = new TopicDoorBell(0, entrance, TopicMode.Practice, false, position);
		doorBell.setSourceId(activity.currentPosition);
		Topic3Activity.start(activity, doorBell);
	}
}
