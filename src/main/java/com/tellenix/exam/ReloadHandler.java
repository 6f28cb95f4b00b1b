/*
 * Handles two message types on the looper of the thread that built it. MSG_LOADED installs
 * LoadTask's three lists on the activity, closes the progress helper and redraws the list.
 * MSG_RELOAD starts a new load. It holds no state besides the activity reference.
 */
package com.tellenix.exam;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Main-thread end of the list's background work: MSG_LOADED carries the rows LoadTask read
 * ({display texts, question ids, adapter rows}) and shows them; MSG_RELOAD loads the list again
 * after ClearTask emptied it.
 */
class ReloadHandler extends Handler {
	static final int MSG_LOADED = 0;
	static final int MSG_RELOAD = 1;

	final FavoriteShowList activity;

	ReloadHandler(FavoriteShowList activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_LOADED:
			// A result that arrives after the activity began finishing is dropped, so no views of
			// a closing screen are touched.
			if (activity.isFinishing()) {
				return;
			}
			// The indexes follow the array LoadTask builds: texts, ids, adapter rows.
			Object[] rows = (Object[]) msg.obj;
			activity.displayItems = (List<String>) rows[0];
			activity.topicIds = (List<String>) rows[1];
			activity.dataList = (ArrayList<HashMap<String, Object>>) rows[2];
			// The lists are replaced before refreshList, so the redraw uses the new rows.
			activity.toolHelper.dismiss();
			activity.refreshList();
			break;
		case MSG_RELOAD:
			activity.loadData();
			break;
		default:
			break;
		}
	}
}
