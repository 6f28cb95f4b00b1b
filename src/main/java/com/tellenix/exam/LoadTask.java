/*
 * Runs as a worker thread started by the list. It picks the query type from the list's entrance
 * number and queries the database with the current filter. It turns each record into a numbered
 * title, an answer line and a question id. It then posts the three lists, in one array, to the
 * activity's ReloadHandler, which shows them on the main thread.
 */
package com.tellenix.exam;

import android.text.TextUtils;

import com.tellenix.database.DbAdapter;
import com.tellenix.database.StudyRecord;
import com.tellenix.enumerate.PageSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads the favourites, wrong questions or notes of the list (filtered by the chosen MainTestItem,
 * 0 = all) off the main thread and hands the rows to ReloadHandler.
 */
class LoadTask extends Thread {
	final FavoriteShowList activity;

	LoadTask(FavoriteShowList activity) {
		this.activity = activity;
	}

	/**
	 * DbAdapter.queryQuestionList load types: 1 favourites, 2 wrong questions, 5 notes.
	 */
	private int loadType() {
		int entrance = activity.favoriteShow.getEntranceNum();
		if (entrance == PageSet.MyCollection.getValue()) {
			return 1;
		} else if (entrance == PageSet.MyWrongTopic.getValue()) {
			return 2;
		}
		// Any entrance number other than the collection and wrong-question pages falls through to
		// 5.
		return 5;
	}

	@Override
	public void run() {
		// The database query runs here, on this worker thread, not on the UI thread.
		List<StudyRecord> records = DbAdapter.queryQuestionList(activity.getApplicationContext(),
				activity.currentPosition, loadType());

		List<String> displayItems = new ArrayList<String>();
		List<String> topicIds = new ArrayList<String>();
		ArrayList<HashMap<String, Object>> dataList = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < records.size(); i++) {
			StudyRecord record = records.get(i);
			// name2 holds the shared stem (empty or "none" when there is none), code2 the question,
			// label2 the right answer's text
			String stem = record.getName2();
			stem = TextUtils.isEmpty(stem) || "none".equals(stem) ? "" : stem + "\n";
			// Example: the first record with stem "S" and question "Q" gives "1.S\nQ". A stem of
			// "none" gives "1.Q".
			String title = (i + 1) + "." + stem + (record.getCode2() == null ? "" : record.getCode2());
			String answer = "答案：" + (record.getLabel2() == null ? "" : record.getLabel2());
			displayItems.add(title);
			// Index i of topicIds, displayItems and dataList always describes the same record.
			topicIds.add(String.valueOf(record.getCount2()));
			HashMap<String, Object> row = new HashMap<String, Object>();
			row.put("ItemTitle", title);
			row.put("ItemAnswer", answer);
			dataList.add(row);
		}
		// The array order {displayItems, topicIds, dataList} must match the casts in
		// ReloadHandler.
		activity.reloadHandler.obtainMessage(ReloadHandler.MSG_LOADED,
				new Object[] { displayItems, topicIds, dataList }).sendToTarget();
	}
}
