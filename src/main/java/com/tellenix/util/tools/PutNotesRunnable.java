/*
 * Uploads pending note records to the note HTTP endpoint. When the server replies with code 1, the
 * notes are stamped with the server's time and the category-2 upload records are cleared. run
 * serializes the list with ExamDataSync.toNoteJson and posts it as a form with the device id
 * through CachedHttpClient using NetOnly. It then parses the JSON reply. Every exception, network
 * or parsing, is only printed.
 */
package com.tellenix.util.tools;

import android.text.TextUtils;

import com.tellenix.database.DbAdapter;
import com.tellenix.database.UploadRecord;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.LogUtils;

import java.util.List;

import org.json.JSONObject;

class PutNotesRunnable implements Runnable {


    /**
     * Records to send. Their ids also form the comma list passed to updateNoteTime.
     */
    private List<UploadRecord> notes;
    final ExamDataSync manager;
    /**
     * Takes a raw List, so each element must really be an UploadRecord for getId to work later.
     */
    public PutNotesRunnable(ExamDataSync manager, List notes) {
        this.manager = manager;
        this.notes = notes;
    }

    @Override
    public void run() {
        try {
            String notesJson = ExamDataSync.toNoteJson(notes);

            okhttp3.FormBody body = new okhttp3.FormBody.Builder()
                    .add("phoneId", manager.userInfo.getTmDevice())
                    .add("dbType", String.valueOf(10021))
                    .add("notes", notesJson)
                    .build();

            // The username is put into the URL path, and the network is used without the cache.
            String result = CachedHttpClient.getInstance(manager.context).fetchString(CachePolicy.NetOnly,
                    String.format("http://www.exam-host.example/note/user/%s.do", manager.userInfo.username),
                    body);

            //返回不为空时解析
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("code");
                // Any other code leaves the upload records in place, so a later run sends them
                // again.
                if (code == 1) {
                    //成功后清除上传记录，并更新服务器时间
                    String ids = "";
                    // Builds a comma-separated id list. For example, ids 4, 7 and 9 give "4,7,9",
                    // and an empty list gives "".
                    for (int i = 0; i < notes.size(); i++) {
                        ids = ids + notes.get(i).getId();
                        if (i != notes.size() - 1) {
                            ids = ids + ",";
                        }
                    }
                    // The time arrives as a string and is parsed with Long.valueOf. A non-numeric
                    // value throws NumberFormatException, which the catch below handles.
                    String time = jsonObject.getString("time");
                    DbAdapter.updateNoteTime(manager.context, ids, Long.valueOf(time));
                    // Both record kinds, 1 and 2, under category 2 are removed, not only the notes
                    // just sent.
                    DbAdapter.deleteUploadRecord(manager.context, 2, 1);
                    DbAdapter.deleteUploadRecord(manager.context, 2, 2);
                }

                LogUtils.info("PutMyNoteTask", "PutMyNoteTask :"
                        + notesJson + ":" + result.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
