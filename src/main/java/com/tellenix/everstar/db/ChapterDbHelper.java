/*
 * Keeps usage logs in the EverStarLog table, matched by CreateTime and flagged by HasUpload, which
 * holds the text "true" or "false". The writers store or refresh rows as not uploaded.
 * getNotUploadedLogsJson joins the pending LogBean texts into one JSON array. markAllUploaded
 * flags every row, and deleteUploaded then removes the flagged rows. Every method except
 * getNotUploadedLogsJson does its work while holding DbAdapter.dbLock. Every method logs
 * exceptions instead of throwing them.
 */
package com.tellenix.everstar.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tellenix.bean.eslog.LogBean;
import com.tellenix.bean.eslog.UserChapterInfo;
import com.tellenix.bean.eslog.UserInfomation;
import com.tellenix.bean.eslog.UserSoftUseTime;
import com.tellenix.bean.eslog.UserVideoInfo;
import com.tellenix.database.DatabaseHelper;
import com.tellenix.database.DatabaseTemplate;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.LogType;
import com.tellenix.util.LogUtils;

import java.util.ArrayList;

public class ChapterDbHelper {

    /**
     * Empty, so calling it has no effect.
     */
    public static void setup(Context context) {
    }

    public static void insertLog(Context context, LogBean log) {
        DbAdapter.dbLock.lock();
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("CreateTime", log.getCreateTime());
            // Stored as text so it matches the "= ?" filters elsewhere, which compare against
            // "false" and "true".
            values.put("HasUpload", "false");
            // getNotUploadedLogsJson later places this text unchanged inside the JSON array.
            values.put("LogBean", log.toString());
            // The enum name is stored so getNotUploadedLogs can restore the type with
            // LogType.valueOf.
            values.put("LogType", log.getLogType().name());
            db.insert("EverStarLog", null, values);

        } catch (Exception e) {
            LogUtils.logException("EverStarLogOperater", e);
        } finally {
            DbAdapter.dbLock.unlock();
        }
    }

    /**
     * Keeps a video-watching log: the row of the same viewing (same create time) is brought up
     * to date, or a new one is added.
     */
    public static void saveUserVideoInfo(Context context, LogBean log) {
        DbAdapter.dbLock.lock();
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("HasUpload", "false");
            values.put("LogBean", log.toString());
            // The match is on CreateTime as text; a log created at 1500 rewrites every row whose
            // CreateTime equals "1500". LogType and CreateTime are left unchanged.
            int rows = db.update("EverStarLog", values, "CreateTime" + " = ?",
                    new String[]{log.getCreateTime() + ""});
            // No row matched, so a full row is inserted, which also sets CreateTime and LogType.
            if (rows == 0) {
                insertLog(context, log);
            }
        } catch (Exception e) {
            LogUtils.logException("EverStarLogOperater", e);
        } finally {
            DbAdapter.dbLock.unlock();
        }
    }

    /**
     * 更新记录上传情况
     */
    public static void updateUploadState(Context context, boolean hasUpload, LogBean bean) {
        DbAdapter.dbLock.lock();
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            ContentValues values = new ContentValues();
            // The boolean becomes the text "true" or "false", the form the HasUpload filters
            // compare against.
            values.put("HasUpload", hasUpload + "");

            String logBeanStr = null;
            // The stored text is replaced with Gson JSON of the concrete type. For any type not
            // listed, logBeanStr stays null and LogBean is written as NULL.
            switch (bean.getLogType()) {
                case SoftUseTime:
                    logBeanStr = new Gson().toJson((UserSoftUseTime) bean);
                    break;
                case VideoInfo:
                    logBeanStr = new Gson().toJson((UserVideoInfo) bean);
                    break;
                case ChapterInfo:
                    logBeanStr = new Gson().toJson((UserChapterInfo) bean);
                    break;
                case UserInfomation:
                    logBeanStr = new Gson().toJson((UserInfomation) bean);
                    break;
            }
            values.put("LogBean", logBeanStr);

            // Rows are matched by CreateTime text, as in saveUserVideoInfo.
            db.update("EverStarLog", values, "CreateTime" + " = ?",
                    new String[]{bean.getCreateTime() + ""});
        } catch (Exception e) {
            LogUtils.logException("EverStarLogOperater", e);
        } finally {
            DbAdapter.dbLock.unlock();
        }
    }


    /**
     * 获取没有上传的日志
     */
    public static String getNotUploadedLogsJson(Context context) {
        String result = null;
        StringBuilder jsonBuilder = null;

        try {
            jsonBuilder = new StringBuilder();
            DatabaseTemplate template = new DatabaseTemplate(context);
            // group_concat joins the LogBean texts of all pending rows, separated by commas, into
            // one value. When no row matches, that value is NULL.
            String each = template.queryOne(new FirstColumnMapper(), "EverStarLog", new String[]{"group_concat(" + "LogBean" +
                    ")"}, "HasUpload" + " = ?", new String[]{"false"}, null, null, null, null);
            // Nothing is pending, so null is returned rather than "[]".
            if (each == null) {
                return null;
            }

            // Two pending texts {"a":1} and {"b":2} become [{"a":1},{"b":2}].
            jsonBuilder.append("[");
            jsonBuilder.append(each);
            jsonBuilder.append("]");
            result = jsonBuilder.toString();
        } catch (Exception e) {
            // On failure the result stays null.
            LogUtils.logException(ChapterDbHelper.class, e);
        }

        return result;
    }

    /**
     * 获取没有上传的日志
     */
    @Deprecated
    public static ArrayList<LogBean> getNotUploadedLogs(Context context) {
        ArrayList<LogBean> list = new ArrayList<>();
        DbAdapter.dbLock.lock();
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            Cursor cursor = db.query("EverStarLog", new String[]{"CreateTime",
                            "LogType", "LogBean"}, "HasUpload" + " = ?",
                    new String[]{"false"}, null, null, null);

            // Rows with an empty LogBean are skipped. Types not in the switch add a null entry.
            while (cursor.moveToNext()) {
                String result = cursor.getString(cursor.getColumnIndex("LogBean"));
                String logType = cursor.getString(cursor.getColumnIndex("LogType"));

                if (!TextUtils.isEmpty(result)) {

                    LogBean bean = null;
                    // An unknown LogType name throws here. The catch ends the loop, and the rows
                    // read so far are returned.
                    switch (LogType.valueOf(logType)) {
                        case SoftUseTime:
                            bean = new Gson().fromJson(result, UserSoftUseTime.class);
                            break;
                        case VideoInfo:
                            bean = new Gson().fromJson(result, UserVideoInfo.class);
                            break;
                        case ChapterInfo:
                            bean = new Gson().fromJson(result, UserChapterInfo.class);
                            break;
                    }

                    list.add(bean);
                }
            }
        } catch (Exception e) {
            LogUtils.logException(ChapterDbHelper.class, e);
        } finally {
            DbAdapter.dbLock.unlock();
        }
        return list;
    }

    /**
     * 把所有的日志记录更新为上传
     */
    public static void markAllUploaded(Context context) {
        DbAdapter.dbLock.lock();
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("HasUpload", "true");
            // A null where-clause flags every row, including rows already flagged.
            db.update("EverStarLog", values, null, null);
        } catch (Exception e) {
            LogUtils.logException("EverStarLogOperater", e);
        } finally {
            DbAdapter.dbLock.unlock();
        }
    }

    public static void deleteUploaded(Context context) {
        DbAdapter.dbLock.lock();
        try {
            // Only rows whose HasUpload text is "true" are removed, so rows still pending stay.
            DatabaseHelper.getInstance(context).getWritableDatabase().delete("EverStarLog", "HasUpload" + " =?",
                    new String[]{"true"});
        } catch (Exception e) {
            LogUtils.logException("EverStarLogOperater", e);
        } finally {
            DbAdapter.dbLock.unlock();
        }
    }
}
