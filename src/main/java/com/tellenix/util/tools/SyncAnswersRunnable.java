/*
 * Sends one chapter's locally stored answer records to the answer-sync endpoint. It deletes them
 * locally only when the server replies with ret equal to "true". run loads the records with
 * queryTestSchedules and turns them into JSON with ExamDataSync.toAnswerJson. It posts them with
 * the username through CachedHttpClient using NetOnly. Any exception is only printed, and the
 * records are kept.
 */
package com.tellenix.util.tools;

import android.text.TextUtils;

import com.tellenix.database.AnswerRecord;
import com.tellenix.database.DbAdapter;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;

import java.util.List;

import org.json.JSONObject;

class SyncAnswersRunnable implements Runnable {


    /**
     * Selects which chapter's records are loaded, sent and deleted.
     */
    private int chapterId;
    final ExamDataSync manager;
    public SyncAnswersRunnable(ExamDataSync manager, int chapterId) {
        this.manager = manager;
        this.chapterId = chapterId;
    }

    @Override
    public void run() {
        //同步答案
        try {
            List<AnswerRecord> answers = DbAdapter.queryTestSchedules(manager.context, chapterId);
            // With no stored answers, no request is made.
            if (answers.size() != 0) {


                String answerJson = ExamDataSync.toAnswerJson(answers);

                // The form key "charpterId" is spelled as the server receives it.
                okhttp3.FormBody body = new okhttp3.FormBody.Builder()
                        .add("username", manager.userInfo.username)
                        .add("productType", "KUAIJICONGYE")
                        .add("charpterId", String.valueOf(chapterId))
                        .add("answers", answerJson)
                        .build();

                String result = CachedHttpClient.getInstance(manager.context).fetchString(CachePolicy.NetOnly, "http://www.exam-host.example/webq/synans.do", body);

                //返回不为空时解析
                if (!TextUtils.isEmpty(result)) {

                    JSONObject jsonObject = new JSONObject(result);
                    String ret = jsonObject.getString("ret");
                    // An exact, case-sensitive match: "TRUE" or any other value keeps the records
                    // for the next run.
                    if (ret.compareTo("true") == 0) {
                        DbAdapter.deleteTestSchedules(manager.context, chapterId);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
