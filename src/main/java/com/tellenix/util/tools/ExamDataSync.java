/*
 * Pushes locally queued study changes to the server and pulls favorites, wrong sets, notes and
 * chapter progress back into the local database through DbAdapter. There are two parallel upload
 * paths that group UploadRecord rows the same way and return how many upload jobs they started.
 * syncAllPending uses Runnable helpers on new threads, and syncPendingByThread uses AsyncTask
 * helpers. Every helper keeps a reference to this object and reads its context, userInfo and
 * socket fields. Methods ending in Sync or Task call run() directly, so they block the calling
 * thread for the whole network exchange.
 */
package com.tellenix.util.tools;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tellenix.bean.AnswerBean;
import com.tellenix.database.AnswerRecord;
import com.tellenix.database.DbAdapter;
import com.tellenix.database.UploadRecord;
import com.tellenix.exam.ExamConfig;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.util.CachedHttpClient;

import java.io.File;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamDataSync {

    private static final int DEFAULT_FLAG = 1;
    /**
     * Captured when the instance is created. NoteSyncAsyncTask, NoteSyncTask and TestScheduleTask
     * read username and device from it, while the socket tasks read EverStarApplication.userInfo
     * directly.
     */
    UserInfo userInfo = EverStarApplication.userInfo;
    /**
     * Each socket task assigns a fresh Socket here, connects it and closes it when done. Every
     * task created by this instance writes to this same field.
     */
    Socket socket;

    private static final int MAX_BATCH = 10;
    private static String lastPayload;

    /**
     * Application context passed to DbAdapter and CachedHttpClient by this class and by all of its
     * tasks.
     */
    protected Context context;

    /**
     * The context argument is not stored. The field always holds EverStarApplication.getApp(), so
     * the instance does not keep the caller's context.
     */
    public ExamDataSync(Context context) {
        this.context = EverStarApplication.getApp();

    }

    /**
     * Builds one JSON object per record, with QuestionId as a string, OperFlag and MyNote. For
     * example, question 42 with flag 1 and note "x" gives an object with QuestionId "42", OperFlag
     * 1 and MyNote "x". If a JSONException occurs, Gson serializes whatever array was built so far
     * instead. A null list throws NullPointerException, which the catch does not handle.
     */
    public static String toNoteJson(List<UploadRecord> listItem) {
        JSONArray jsonArray = null;
        String result;
        try {
            jsonArray = new JSONArray();
            int count = listItem.size();
            for (int i = 0; i < count; i++) {
                UploadRecord item = listItem.get(i);
                String QuestionId = String.valueOf(item.getQuestionId());
                int OperFlag = item.getOperFlag();
                String MyNote = item.getNote();

                JSONObject obj = new JSONObject();
                obj.put("QuestionId", QuestionId);
                obj.put("OperFlag", OperFlag);
                obj.put("MyNote", MyNote);
                jsonArray.put(obj);
            }
            result = jsonArray.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            Gson gson = new Gson();
            result = gson.toJson(jsonArray);
        }
        return result;
    }

    // 保存服务器返回的答题记录，并按已答数量更新该章节的当前题目位置
    void saveTestSchedule(ArrayList<AnswerBean> dataList, int chapterID) {
        // The count returned here is used as a key into the chapter's question-order map. For
        // example, if it returns 5 and the map holds 5 mapped to 1203, the chapter's current index
        // is set to "1203". When the map is null or lacks that key, nothing is updated.
        int answerCount = DbAdapter.updateMyAnswers(context, dataList);

        Map<Integer, Integer> chapterMap = DbAdapter.queryQuestionOrder(context, chapterID);
        if (chapterMap != null && chapterMap.get(answerCount) != null) {
            DbAdapter.updateMemCurIndex(context, chapterID, 0, String.valueOf(chapterMap.get(answerCount)), "0");
        }
    }

    /**
     * Writes each record's question id, its B id, the answer under key "ansow", and kstype fixed
     * to "2". Unlike toNoteJson, this returns null on JSONException.
     */
    public static String toAnswerJson(List<AnswerRecord> listItem) {
        String result;
        try {
            JSONArray jsonArray = new JSONArray();
            int count = listItem.size();
            for (int i = 0; i < count; i++) {
                AnswerRecord item = listItem.get(i);
                JSONObject obj = new JSONObject();
                obj.put("questionId", item.getQuestionId());
                obj.put("questionBId", item.getQuestionBId());
                obj.put("ansow", item.getAnswer());
                obj.put("kstype", "2");
                jsonArray.put(obj);
            }
            result = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    // 按类型把待上传记录拼成以"#"分隔的串，各开线程上传，返回启动的上传任务数
    public int syncAllPending(Handler handler) {
        String type1Remove = "";
        String type1Append = "";
        String type3Remove = "";
        String type3Append = "";
        String type4 = "";
        List<UploadRecord> listUploadAnswerRecords = new ArrayList<>();
        int count = 0;
        // Nothing is read or sent unless the DataBaseTest table has the MainTestItem column and
        // the user is logged in; otherwise the method returns 0.
        if (DbAdapter.tableHasColumn(context, "DataBaseTest", "MainTestItem") && EverStarApplication.userInfo.hasLogin()) {
            List<UploadRecord> uploadRecordList = DbAdapter.getUploadRecords(context);

            // Types 1 and 3 are split by OperFlag: flag 1 goes to the Append string and any other
            // flag to the Remove string. Type 2 records are collected as a list, type 4 ids are
            // joined whatever their flag, and other types are ignored. For example, type 1
            // questions 7 (flag 1) and 9 (flag 0) give type1Append "7#" and type1Remove "9#".
            for (int i = 0; i < uploadRecordList.size(); i++) {
                if (uploadRecordList.get(i).getType() == 1) {
                    if (uploadRecordList.get(i).getOperFlag() == 1) {
                        type1Append = type1Append + uploadRecordList.get(i).getQuestionId();
                        type1Append = type1Append + "#";
                    } else {
                        type1Remove = type1Remove + uploadRecordList.get(i).getQuestionId();
                        type1Remove = type1Remove + "#";
                    }
                } else if (uploadRecordList.get(i).getType() == 3) {
                    if (uploadRecordList.get(i).getOperFlag() == 1) {
                        type3Append = type3Append + uploadRecordList.get(i).getQuestionId();
                        type3Append = type3Append + "#";
                    } else {
                        type3Remove = type3Remove + uploadRecordList.get(i).getQuestionId();
                        type3Remove = type3Remove + "#";
                    }
                } else if (uploadRecordList.get(i).getType() == 2) {
                    listUploadAnswerRecords.add(uploadRecordList.get(i));
                } else if (uploadRecordList.get(i).getType() == 4) {
                    type4 = type4 + uploadRecordList.get(i).getQuestionId();
                    type4 = type4 + "#";
                }
            }
            // The strings map to group codes as follows: type1Append "1", type1Remove "2",
            // type3Append "3", type3Remove "4", type4 "5". Assigning count = 1 here matches
            // count++ because count is still 0.
            if (!TextUtils.isEmpty(type1Append)) {
                uploadGroupOneThread(type1Append, handler);
                count = 1;
            }

            if (!TextUtils.isEmpty(type1Remove)) {
                count++;
                uploadGroupTwoThread(type1Remove, handler);
            }

            if (!TextUtils.isEmpty(type3Append)) {
                count++;
                uploadGroupThreeThread(type3Append, handler);
            }

            if (!TextUtils.isEmpty(type3Remove)) {
                count++;
                uploadGroupFourThread(type3Remove, handler);
            }

            if (!TextUtils.isEmpty(type4)) {
                count++;
                uploadGroupFiveThread(type4, handler);
            }

            // Type 2 records go as a list to PutNotesRunnable rather than as a "#" string.
            if (listUploadAnswerRecords.size() > 0) {
                count++;
                uploadAnswersThread(listUploadAnswerRecords, handler);
            }

            // 检查考试纪录数据库中的同步记录！
            count += uploadPendingRecordsSync(handler);
        } // end of 数据库有效条件判断
        return count;
    }

    /**
     * Starts ServerSetFetchAsyncTask with type 1 on an AsyncTask; the result goes only to the
     * database.
     */
    @Deprecated
    public void fetchFavoritesAsync() {
        ServerSetFetchAsyncTask getNetItemRank = new ServerSetFetchAsyncTask(ExamDataSync.this);
        getNetItemRank.execute(1);
    }

    @Deprecated
    public void fetchChapterScheduleDeprecated(Handler handler, int chapterId) {
        fetchChapterSchedule(handler, chapterId);
    }

    /**
     * Runs LearnTimeUploadTask on a new thread. isComplete becomes the task's fullSync, which is
     * the only setting that deletes acknowledged rows.
     */
    @Deprecated
    public void uploadLearnTimesDeprecated(Handler handler, boolean isComplete) {
        Thread readerThread = new Thread(new LearnTimeUploadTask(this, isComplete, handler));
        readerThread.start();
    }

    /**
     * Executes UploadUserInfoTask with the "#"-joined id string and group code "1". The other
     * uploadGroup methods differ only in the code.
     */
    public void uploadGroupOne(String flag, Handler handler) {
        UploadUserInfoTask uploadUserInfo = new UploadUserInfoTask(ExamDataSync.this, handler);
        uploadUserInfo.execute(flag, "1");
    }

    public void uploadAnswers(List<UploadRecord> uploadList, Handler handler) {
        PutNotesTask task = new PutNotesTask(this, handler);
        task.execute(uploadList);
    }

    // 与 syncAllPending 分组相同，但通过 AsyncTask 上传
    public int syncPendingByThread(Handler handler) {
        String type1Remove = "";
        String type1Append = "";
        String type3Append = "";
        String type3Remove = "";
        String type4 = "";
        List<UploadRecord> listUploadAnswerRecords = new ArrayList<>();
        int count = 0;
        // Same guard and grouping as syncAllPending. Here every upload is an AsyncTask, and
        // uploadPendingRecords starts one SyncAnswersTask per product type without waiting for it.
        if (DbAdapter.tableHasColumn(context, "DataBaseTest", "MainTestItem") && EverStarApplication.userInfo.hasLogin()) {
            List<UploadRecord> uploadRecordList = DbAdapter.getUploadRecords(context);
            for (int i = 0; i < uploadRecordList.size(); i++) {
                if (uploadRecordList.get(i).getType() == 1) {
                    if (uploadRecordList.get(i).getOperFlag() == 1) {
                        type1Append = type1Append + uploadRecordList.get(i).getQuestionId();
                        type1Append = type1Append + "#";
                    } else {
                        type1Remove = type1Remove + uploadRecordList.get(i).getQuestionId();
                        type1Remove = type1Remove + "#";
                    }

                } else if (uploadRecordList.get(i).getType() == 3) {
                    if (uploadRecordList.get(i).getOperFlag() == 1) {
                        type3Append = type3Append + uploadRecordList.get(i).getQuestionId();
                        type3Append = type3Append + "#";
                    } else {
                        type3Remove = type3Remove + uploadRecordList.get(i).getQuestionId();
                        type3Remove = type3Remove + "#";
                    }
                } else if (uploadRecordList.get(i).getType() == 2) {
                    listUploadAnswerRecords.add(uploadRecordList.get(i));
                } else if (uploadRecordList.get(i).getType() == 4) {
                    type4 = type4 + uploadRecordList.get(i).getQuestionId();
                    type4 = type4 + "#";
                }
            }
            if (!TextUtils.isEmpty(type1Append)) {
                uploadGroupOne(type1Append, handler);
                count = 1;
            }
            if (!TextUtils.isEmpty(type1Remove)) {
                count++;
                uploadGroupTwo(type1Remove, handler);
            }

            if (!TextUtils.isEmpty(type3Append)) {
                count++;
                uploadGroupThree(type3Append, handler);
            }
            if (!TextUtils.isEmpty(type3Remove)) {
                count++;
                uploadGroupFour(type3Remove, handler);
            }
            if (!TextUtils.isEmpty(type4)) {
                count++;
                uploadGroupFive(type4, handler);
            }
            if (listUploadAnswerRecords.size() > 0) {
                count++;
                uploadAnswers(listUploadAnswerRecords, handler);
            }

            // 检查考试纪录数据库中的同步记录！
            count += uploadPendingRecords(handler);
        } // end of 数据库有效条件判断
        return count;
    }

    /**
     * Runs ServerSetFetchTask for type 1 on the calling thread, blocking it through the connect
     * and the full read.
     */
    public void fetchFavoritesSync() {
        ServerSetFetchTask fetchTask = new ServerSetFetchTask(ExamDataSync.this, 1);
        fetchTask.run();
    }

    /**
     * Runs TestScheduleTask on a new thread; the handler receives its start and end messages.
     */
    public void fetchChapterSchedule(Handler handler, int chapterId) {
        Thread chapterThread = new Thread(new TestScheduleTask(this, handler, chapterId));
        chapterThread.start();
    }

    /**
     * The runnable receives only the id string and group code "1"; the handler argument is not
     * passed on.
     */
    public void uploadGroupOneThread(String itemStr, Handler handler) {
        UploadUserInfoRunnable uploadUserInfo = new UploadUserInfoRunnable(ExamDataSync.this, itemStr, "1");
        new Thread(uploadUserInfo).start();
    }

    /**
     * Runs PutNotesRunnable on a new thread with the type 2 records; the handler is not passed on.
     */
    public void uploadAnswersThread(List<UploadRecord> listItem, Handler handler) {
        PutNotesRunnable uploadAnswer = new PutNotesRunnable(this, listItem);
        new Thread(uploadAnswer).start();
    }

    /**
     * Type 2 variant of fetchFavoritesAsync.
     */
    @Deprecated
    public void fetchWrongSetAsync() {
        ServerSetFetchAsyncTask getNetItemRank = new ServerSetFetchAsyncTask(ExamDataSync.this);
        getNetItemRank.execute(2);
    }

    public void syncFavoritesAsync(Handler handler) {
        FetchUserInfoTask asyncTask = new FetchUserInfoTask(ExamDataSync.this, handler);
        asyncTask.execute(1);
    }

    public void uploadGroupTwo(String flag, Handler handler) {
        UploadUserInfoTask uploadUserInfo = new UploadUserInfoTask(ExamDataSync.this, handler);
        uploadUserInfo.execute(flag, "2");
    }

    public void fetchWrongSetSync() {
        ServerSetFetchTask fetchTask = new ServerSetFetchTask(ExamDataSync.this, 2);
        fetchTask.run();
    }

    /**
     * Runs FetchUserInfoRunnable for type 1 on the calling thread; the handler is not used.
     */
    public void syncFavoritesTask(Handler handler) {
        FetchUserInfoRunnable fetchFavoritesTask = new FetchUserInfoRunnable(this, 1);
        fetchFavoritesTask.run();
    }

    public void uploadGroupTwoThread(String itemStr, Handler handler) {
        UploadUserInfoRunnable uploadUserInfo = new UploadUserInfoRunnable(ExamDataSync.this, itemStr, "2");
        new Thread(uploadUserInfo).start();
    }

    /**
     * If the storage root directory is missing, ExamConfig.getStoragePath is called before the
     * download. The file is then saved as PRODUCTS_XML_NAME under storageRootPath, and
     * FileDownloadCallback reports neither success nor failure to the caller.
     */
    public void downloadDataFile() {
        File dataPath = new File(ExamConfig.storageRootPath);
        boolean createCondition = !dataPath.exists();
        if (createCondition) {
            ExamConfig.getStoragePath(EverStarApplication.appContext);
        }

        String urlString = ExamConfig.PRODUCTS_XML_URL;
        CachedHttpClient.getInstance(context).downloadFile(urlString, new FileDownloadCallback(this, ExamConfig.storageRootPath, ExamConfig.PRODUCTS_XML_NAME));
    }

    public void syncWrongSetAsync(Handler handler) {
        FetchUserInfoTask asyncTask = new FetchUserInfoTask(ExamDataSync.this, handler);
        asyncTask.execute(2);
    }

    public void uploadGroupThree(String flag, Handler handler) {
        UploadUserInfoTask uploadUserInfo = new UploadUserInfoTask(ExamDataSync.this, handler);
        uploadUserInfo.execute(flag, "3");
    }

    public void syncWrongSetTask(Handler handler) {
        FetchUserInfoRunnable fetchNotesTask = new FetchUserInfoRunnable(this, 2);
        fetchNotesTask.run();

    }

    public void uploadGroupThreeThread(String itemStr, Handler handler) {
        UploadUserInfoRunnable uploadUserInfo = new UploadUserInfoRunnable(ExamDataSync.this, itemStr, "3");
        new Thread(uploadUserInfo).start();
    }

    public void fetchNotesAsync(Handler handler) {
        // The latest local note time becomes the task's only parameter, which it places in the
        // notes URL.
        Long latestTimestamp = DbAdapter.queryLatestNoteTime(context);
        NoteSyncAsyncTask getServerSetItems = new NoteSyncAsyncTask(ExamDataSync.this, handler);
        getServerSetItems.execute(latestTimestamp);
    }

    public void uploadGroupFour(String flag, Handler handler) {
        UploadUserInfoTask uploadUserInfo = new UploadUserInfoTask(ExamDataSync.this, handler);
        uploadUserInfo.execute(flag, "4");

    }

    public void fetchNotes(Handler handler) {
        // Unboxing to long for the NoteSyncTask constructor throws NullPointerException if this
        // returns null.
        Long latestTimestamp = DbAdapter.queryLatestNoteTime(context);
        NoteSyncTask getUserNotesTask = new NoteSyncTask(ExamDataSync.this, latestTimestamp);
        getUserNotesTask.run();

    }

    public void uploadGroupFourThread(String itemStr, Handler handler) {
        UploadUserInfoRunnable uploadUserInfo = new UploadUserInfoRunnable(ExamDataSync.this, itemStr, "4");
        new Thread(uploadUserInfo).start();
    }

    /**
     * Starts one SyncAnswersTask per distinct product type and returns how many types there were.
     * For example, types "1" and "3" give two tasks and a return of 2. Each type string is parsed
     * with Integer.valueOf, so a non-numeric type throws and stops the loop.
     */
    public int uploadPendingRecords(Handler handler) {
        List<String> productTypes = DbAdapter.queryDistinctDataBaseTypes(context);
        for (int i = 0; i < productTypes.size(); i++) {
            SyncAnswersTask answerSyncTask = new SyncAnswersTask(
                    ExamDataSync.this, handler);
            answerSyncTask.execute(Integer.valueOf(productTypes.get(i)));
        }
        return productTypes.size();
    }

    public void uploadGroupFive(String flag, Handler handler) {
        UploadUserInfoTask uploadUserInfo = new UploadUserInfoTask(ExamDataSync.this, handler);
        uploadUserInfo.execute(flag, "5");
    }

    /**
     * Same per-type loop as uploadPendingRecords, but each SyncAnswersRunnable runs in turn on the
     * calling thread.
     */
    public int uploadPendingRecordsSync(Handler handler) {
        List<String> productTypes = DbAdapter.queryDistinctDataBaseTypes(context);
        for (int i = 0; i < productTypes.size(); i++) {
            SyncAnswersRunnable answerSyncTask = new SyncAnswersRunnable(this, Integer.valueOf(productTypes.get(i)));
            answerSyncTask.run();
        }
        return productTypes.size();
    }

    public void uploadGroupFiveThread(String itemStr, Handler handler) {
        UploadUserInfoRunnable uploadUserInfo = new UploadUserInfoRunnable(ExamDataSync.this, itemStr, "5");
        new Thread(uploadUserInfo).start();
    }

}
