/*
 * Runs the answer sync for one chapter as an AsyncTask and notifies an optional handler
 * afterwards. syncAnswers loads the chapter's stored answers, posts them as JSON with the
 * username, and deletes them locally when the reply's ret is exactly "true". It sends message
 * 10001 after every run, including runs that find nothing to send or that fail.
 */
package com.tellenix.util.tools;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.tellenix.database.AnswerRecord;
import com.tellenix.database.DbAdapter;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class SyncAnswersTask extends AsyncTask<Integer, Integer, Map> {
    Handler handler;
    final ExamDataSync manager;
    public SyncAnswersTask(ExamDataSync manager, Handler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    /**
     * objects[0] is the chapter id. A missing or null element throws, and the catch below handles
     * it.
     */
    protected Map syncAnswers(Integer... objects) {
        //同步答案
        try {
           List<AnswerRecord> answers = DbAdapter.queryTestSchedules(manager.context, objects[0].intValue());
            // An empty list skips the request, but the handler is still notified.
            if (answers.size() != 0) {


                String answerJson = ExamDataSync.toAnswerJson(answers);

                okhttp3.FormBody body = new okhttp3.FormBody.Builder()
                        .add("username", manager.userInfo.username)
                        .add("productType", "KUAIJICONGYE")
                        .add("charpterId", String.valueOf(objects[0]))
                        .add("answers", answerJson)
                        .build();

                String result = CachedHttpClient.getInstance(manager.context).fetchString(CachePolicy.NetOnly, "http://www.exam-host.example/webq/synans.do", body);

                //返回不为空时解析
                if (!TextUtils.isEmpty(result)) {

                    JSONObject jsonObject = new JSONObject(result);
                    String ret = jsonObject.getString("ret");
                    // Any other ret, or a missing ret (which throws), leaves the records in place
                    // for a retry.
                    if (ret.compareTo("true") == 0) {
                        DbAdapter.deleteTestSchedules(manager.context, objects[0].intValue());
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every run reports once, whatever it found or sent.
        if (handler != null) {
            handler.sendEmptyMessage(10001);
        }
        return null;
    }

    @Override
    protected Map doInBackground(Integer... objects) {
        return syncAnswers(objects);
    }
}
