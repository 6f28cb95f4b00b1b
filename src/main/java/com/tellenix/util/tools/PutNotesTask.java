/*
 * Does the same note upload as the runnable variant, but as an AsyncTask whose first List argument
 * holds the UploadRecords. It also notifies an optional handler. putNotes serializes the list,
 * posts it with the device id, and parses the JSON reply. When the reply has code 1, it updates
 * the note times from the server's time field and clears the category-2 upload records. Message
 * 10001 is sent from a finally block, so it also goes out after any exception.
 */
package com.tellenix.util.tools;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.tellenix.database.DbAdapter;
import com.tellenix.database.UploadRecord;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.LogUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The Map result type is never filled: putNotes always returns null.
 */
class PutNotesTask extends AsyncTask<List, Void, Map> {
    Handler handler;
    final ExamDataSync manager;

    public PutNotesTask(ExamDataSync manager, Handler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    /**
     * Only objects[0] is read. Each of its elements is cast to UploadRecord below.
     */
    protected Map putNotes(List... objects) {
        try {

            String notesJson = ExamDataSync.toNoteJson(objects[0]);

            okhttp3.FormBody body = new okhttp3.FormBody.Builder()
                    .add("phoneId", manager.userInfo.getTmDevice())
                    .add("dbType", String.valueOf(10021))
                    .add("notes", notesJson)
                    .build();

            String result = CachedHttpClient.getInstance(manager.context).fetchString(CachePolicy.NetOnly,
                    String.format("http://www.exam-host.example/note/user/%s.do", manager.userInfo.username),
                    body);

            //返回不为空时解析
            if (!TextUtils.isEmpty(result)) {
                // A reply that is not JSON, or has no integer "code", throws. The catch prints the
                // error, and the finally block still notifies.
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("code");
                if (code == 1) {
                    //成功后清除上传记录，并更新服务器时间
                    String ids = "";
                    // Example: records with ids 4 and 9 give "4,9". An element that is not an
                    // UploadRecord throws ClassCastException.
                    for (int i = 0; i < objects[0].size(); i++) {
                        ids = ids + ((UploadRecord) objects[0].get(i)).getId();
                        if (i != objects[0].size() - 1) {
                            ids = ids + ",";
                        }
                    }
                    String time = jsonObject.getString("time");
                    DbAdapter.updateNoteTime(manager.context, ids, Long.valueOf(time));
                    DbAdapter.deleteUploadRecord(manager.context, 2, 1);
                    DbAdapter.deleteUploadRecord(manager.context, 2, 2);
                }

                // Sent whenever the reply is non-empty, whatever the code.
                if (handler != null) {
                    handler.sendEmptyMessage(10001);
                }

                LogUtils.info("PutMyNoteTask", "PutMyNoteTask :"
                        + notesJson + ":" + result.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            // Runs on every path, including after an exception, so the handler always hears from a
            // run.
            if (handler != null) {
                handler.sendEmptyMessage(10001);
            }
        }

        return null;
    }

    @Override
    protected Map doInBackground(List... objects) {
        return putNotes(objects);
    }
}
