/*
 * Downloads the user's notes newer than a timestamp on an AsyncTask and mirrors them into the
 * local note table. It sends message 10001 to a non-null handler on every exit path, including a
 * null parse result and exceptions.
 */
package com.tellenix.util.tools;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.tellenix.bean.NoteBean;
import com.tellenix.database.DbAdapter;
import com.tellenix.database.ExamRecord;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.LogUtils;
import com.tellenix.util.api.ApiUrls;

import java.util.List;

class NoteSyncAsyncTask extends AsyncTask<Long, Void, Void> {

	Handler handler;
	final ExamDataSync owner;

	public NoteSyncAsyncTask(ExamDataSync owner,Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}
	@Override
	protected Void doInBackground(Long... params) {

		try {
 			 
			 
			// params[0] is the latest local note time passed by fetchNotesAsync; username, device
			// id and 10021 also go into the URL.
			String url = ApiUrls.getMyNoteUrl(owner.userInfo.username, owner.userInfo.getTmDevice(), 10021, params[0]);
			String result = CachedHttpClient.getInstance(owner.context).loadString(CachePolicy.NetFirst,url);
			 NoteBean noteBean = NoteBean.json2Obj(result);

			LogUtils.info("GetUserInfoFromServer", "GetMyNoteTask" + result.toString());
			if (noteBean == null) {
				if (handler != null) {
					handler.sendEmptyMessage(10001);
				}
				return null;

			}

			// Only code 1 applies items; any other code skips straight to the final message.
			if (noteBean.getCode() == 1) {

				
				List<NoteBean.ListBean> list = noteBean.getList();

				for (int i = 0; i < list.size(); i++) {
 
					NoteBean.ListBean l = list.get(i);
					ExamRecord itemRank = new ExamRecord();
					// A non-numeric question id throws here. The catch still sends 10001, and the
					// notes handled before it stay saved.
					itemRank.setIndex(Integer.valueOf(l.getQuestionID()));
					itemRank.setTotal(l.getFavorite());
					itemRank.setTag(l.getContent());
					itemRank.setTimestamp(l.getTime());

					// Status 1 saves the note, status 0 deletes it by question index, and any
					// other status leaves it unchanged.
					int operFlag = l.getStatus();
					if (operFlag == 1) {
						DbAdapter.saveNote(owner.context, itemRank);
					} else if (operFlag == 0) {
 
						DbAdapter.deleteNote(owner.context, itemRank.getIndex(), false);
					} 
					 
				}
			}

			if (handler != null) {

				handler.sendEmptyMessage(10001);
			} 
			Log.e("GetMyNoteTask", result.toString());
		}

		catch (Exception e) {
			if (handler != null) {

				handler.sendEmptyMessage(10001);
			}
			e.printStackTrace();
		}

		return null;

	}

}
