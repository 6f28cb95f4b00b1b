/*
 * Performs the same note download and merge as NoteSyncAsyncTask, but as a Runnable that runs on
 * whichever thread calls run and sends no handler message.
 */
package com.tellenix.util.tools;

import android.util.Log;

import com.tellenix.bean.NoteBean;
import com.tellenix.database.DbAdapter;
import com.tellenix.database.ExamRecord;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.LogUtils;
import com.tellenix.util.api.ApiUrls;

import java.util.List;

public class NoteSyncTask implements Runnable {

    final ExamDataSync owner;

    /**
     * Holds the timestamp that fetchNotes passes, the latest local note time. It becomes the last
     * argument of getMyNoteUrl.
     */
    private long userId;

    public NoteSyncTask(ExamDataSync owner, long userId) {
        this.owner = owner;
        this.userId = userId;
    }


    @Override
    public void run() {

        try {


            String url = ApiUrls.getMyNoteUrl(owner.userInfo.username, owner.userInfo.getTmDevice(), 10021, userId);
            String result = CachedHttpClient.getInstance(owner.context).loadString(CachePolicy.NetFirst, url);
            // A null parse result returns early without touching the database.
            NoteBean noteBean = NoteBean.json2Obj(result);

            // If loadString returned null, result.toString() throws here; the catch below absorbs
            // it.
            LogUtils.info("GetUserInfoFromServer", "GetMyNoteTask" + result.toString());
            if (noteBean == null) {
                return;

            }

            // Items apply only when the code is 1; other codes leave the database unchanged.
            if (noteBean.getCode() == 1) {


                List<NoteBean.ListBean> list = noteBean.getList();

                for (int i = 0; i < list.size(); i++) {

                    NoteBean.ListBean l = list.get(i);
                    ExamRecord itemRank = new ExamRecord();
                    // Question ids must be numeric. A failure here aborts the loop, and earlier
                    // notes stay saved.
                    itemRank.setIndex(Integer.valueOf(l.getQuestionID()));
                    itemRank.setTotal(l.getFavorite());
                    itemRank.setTag(l.getContent());
                    itemRank.setTimestamp(l.getTime());

                    // Status 1 stores the note, status 0 deletes it by question index without the
                    // extra option set, and other values are skipped.
                    int operFlag = l.getStatus();
                    if (operFlag == 1) {
                        DbAdapter.saveNote(owner.context, itemRank);
                    } else if (operFlag == 0) {

                        DbAdapter.deleteNote(owner.context, itemRank.getIndex(), false);
                    }
                }
            }

            Log.e("GetMyNoteTask", result.toString());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
