/*
 * Reads and writes the download, video position and play-info tables of the database opened by
 * VideoDbHelper, through a singleton whose static fields hold that helper and the latest context.
 * Download rows are mapped to DownloadInfo by parseDownloadInfo, with createTime kept as
 * "yyyy-MM-dd HH:mm:ss" text. Each VideoPlayInfoBean is stored as its toString text and rebuilt
 * with objectFromData. A single static ReentrantLock guards the download writes, getDownloadInfo,
 * getAllDownloadInfos and the play-info saves, while the other reads and the position methods run
 * without it. Many methods catch and log exceptions and return null, empty or partial results
 * instead of throwing.
 */
package com.tellenix.video.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.tellenix.bean.VideoDetailBean;
import com.tellenix.bean.eslog.UserVideoInfo;
import com.tellenix.common.store.DownloadCache;
import com.tellenix.everstar.db.ChapterDbHelper;
import com.tellenix.util.CollectionUtils;
import com.tellenix.util.LogUtils;
import com.tellenix.video.model.DownloadInfo;
import com.tellenix.video.model.VideoPlayInfoBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class VideoDbManager {
    private static final String videoPositionTable = "videoposition";
    /**
     * Set only by the first getInstance call and shared by every method afterwards.
     */
    private static SQLiteOpenHelper dbHelper;
    private static VideoDbManager instance;
    public static final String downloadTable = "downloadinfo";
    /**
     * Replaced on every getInstance call; saveVideoPlayInfos passes it to ChapterDbHelper and
     * replaceAllDownloadInfos passes it to DownloadCache.
     */
    private static Context context;
    /**
     * Static, so it is shared across the process; being reentrant, a thread that already holds it
     * can take it again without blocking.
     */
    static Lock lock = new ReentrantLock();


    private VideoDbManager() {
    }

    /**
     * Every call stores its context, but only the first one creates the helper and the instance.
     */
    public static VideoDbManager getInstance(Context c) {
        context = c;
        if (instance == null) {
            dbHelper = VideoDbHelper.getInstance(context);
            instance = new VideoDbManager();
        }
        return instance;
    }

    /**
     * Reads the cursor's current row by column name and does not move the cursor. A new formatter
     * is made per call because SimpleDateFormat instances are not thread-safe. A createTime not in
     * the "yyyy-MM-dd HH:mm:ss" pattern throws ParseException to the caller.
     */
    private DownloadInfo parseDownloadInfo(Cursor cursor) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = sdf.parse(cursor.getString(cursor.getColumnIndex("createTime")));
        DownloadInfo info = new DownloadInfo(cursor.getString(cursor.getColumnIndex("videoId")),
                cursor.getString(cursor.getColumnIndex("title")),
                cursor.getInt(cursor.getColumnIndex("progress")),
                cursor.getString(cursor.getColumnIndex("progressText")),
                cursor.getInt(cursor.getColumnIndex("status")),
                date,
                cursor.getInt(cursor.getColumnIndex("definition")));
        info.setId(cursor.getInt(cursor.getColumnIndex("id")));
        return info;
    }
    /**
     * 存储视频播放信息
     */
    public int saveVideoPlayInfos(Map<String, VideoPlayInfoBean> videoPlayInfoBeanMap) {
        // Counts the beans written in this call; an empty map writes nothing and returns 0.
        int count = 0;
        if (CollectionUtils.isEmpty(videoPlayInfoBeanMap)) {
            return count;
        }
        StringBuilder sqlBuilder = new StringBuilder();
        // REPLACE INTO works with the UNIQUE VideoId column: an existing row for the same video is
        // removed and the new one inserted, so each video keeps one row.
        sqlBuilder.append("REPLACE INTO ").append(VideoPlayInfoTable.tableName).append(" ( ")
                .append(VideoPlayInfoTable.updateTimeColumn).append(" , ")
                .append(VideoPlayInfoTable.priceIdColumn).append(" , ")
                .append(VideoPlayInfoTable.videoIdColumn).append(" , ")
                .append(VideoPlayInfoTable.videoInfoBeanColumn).append(" ")
                .append(") VALUES (?,?,?,?)");
        SQLiteDatabase db = null;
        try {
            lock.lock();
            // getReadableDatabase normally returns the same writable database as
            // getWritableDatabase, which is why writes through it succeed.
            db = dbHelper.getReadableDatabase();
            // All rows go in one transaction; if an exception is caught, setTransactionSuccessful
            // is skipped and endTransaction rolls back every write of this call.
            db.beginTransaction();
            for (Map.Entry<String, VideoPlayInfoBean> entry : videoPlayInfoBeanMap.entrySet()) {
                VideoPlayInfoBean value = entry.getValue();
                // Beans not marked as changed in memory are skipped and not counted.
                if (value.isHasUpdateInMemory()) {
                    if (value.isHasFinishWatch()) {
                        //视频已看完时，播放位置置为0
                        value.setPosition(0);
                    }
                    // Parameters bind by position in the column order above: 1 update time, 2
                    // price id, 3 video id, 4 the bean's text. A null price id or video id makes
                    // bindString throw, which aborts the whole batch.
                    SQLiteStatement sqLiteStatement = db.compileStatement(sqlBuilder.toString());
                    sqLiteStatement.bindLong(1, value.getUpdataTime());
                    sqLiteStatement.bindString(2, value.getPriceId());
                    sqLiteStatement.bindString(3, value.getVideoId());
                    sqLiteStatement.bindString(4, value.toString());
                    sqLiteStatement.execute();
                    sqLiteStatement.clearBindings();
                    count++;
                    // 存储视频观看记录
                    UserVideoInfo userVideoInfo = value.getUserVideoInfo();
                    // End time is begin time plus position; for example, begin 1000 and position
                    // 250 give end 1250. For a finished video the position was just set to 0, so
                    // end equals begin and times is 0.
                    userVideoInfo.setEndTime(userVideoInfo.getBeginTime() + value.getPosition());
                    userVideoInfo.setTimes(value.getPosition());
                    userVideoInfo.setVideoId(value.getVideoId());
                    ChapterDbHelper.saveUserVideoInfo(context, userVideoInfo);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtils.logException(VideoDbManager.class, e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            lock.unlock();
        }
        return count;
    }

    /**
     * Returns null when no row matches. If several rows share the video id, the last one parsed
     * wins, and rows whose date fails to parse are logged and skipped.
     */
    public DownloadInfo getDownloadInfo(String videoId) {
        DownloadInfo downInfo = null;

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        lock.lock();
        try {
            cursor = db.rawQuery("SELECT * FROM ".concat(downloadTable).
                    concat(" WHERE videoId = ?"), new String[]{videoId});
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    downInfo = parseDownloadInfo(cursor);
                } catch (ParseException e) {
                    LogUtils.error("Parse date error", e.getMessage());
                }
                cursor.moveToNext();
            }
        } catch (Exception e) {
            LogUtils.logException("cursor error", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            lock.unlock();
        }
        return downInfo;
    }

    /**
     * 根据视频的bean中的vid查找下载信息
     */
    public ConcurrentHashMap<String, DownloadInfo> queryDownloadInfosByBeans(ArrayList<VideoDetailBean.ListBean> videoList) {
        // Runs one query per bean, keyed by its polyv id, and keeps only the first matching row,
        // stored under the row's own videoId. Each new query first closes the previous cursor and
        // the finally closes the last one. A null list or a date parse failure jumps to the catch
        // and returns the entries found so far.
        ConcurrentHashMap<String, DownloadInfo> downLoadInfoMap = new ConcurrentHashMap<>();
        SQLiteDatabase mSqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            for (VideoDetailBean.ListBean listBean : videoList) {
                if (cursor != null) {
                    cursor.close();
                }
                cursor = mSqLiteDatabase.rawQuery("SELECT * FROM ".concat(downloadTable).
                        concat(" WHERE videoId = ?"), new String[]{listBean.getPolyvId()});
                if (cursor.moveToNext()) {
                    DownloadInfo downloadInfo = parseDownloadInfo(cursor);
                    downLoadInfoMap.put(downloadInfo.getVideoId(), downloadInfo);
                }
            }
        } catch (Exception e) {
            LogUtils.logException("cursor error", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return downLoadInfoMap;
    }

    /**
     * Same per-id lookup as queryDownloadInfosByBeans, but it takes the video ids directly.
     */
    @Deprecated
    public ConcurrentHashMap<String, DownloadInfo> queryDownloadInfosByIds(List<String> videoIds) {
        ConcurrentHashMap<String, DownloadInfo> downLoadInfoMap = new ConcurrentHashMap<>();
        SQLiteDatabase mSqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            for (String videoId : videoIds) {
                if (cursor != null) {
                    cursor.close();
                }
                cursor = mSqLiteDatabase.rawQuery("SELECT * FROM ".concat(downloadTable).
                        concat(" WHERE videoId = ?"), new String[]{videoId});
                if (cursor.moveToNext()) {
                    DownloadInfo downloadInfo = parseDownloadInfo(cursor);
                    downLoadInfoMap.put(downloadInfo.getVideoId(), downloadInfo);
                }
            }
        } catch (Exception e) {
            LogUtils.logException("cursor error", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return downLoadInfoMap;
    }

    public void pauseDownloading() {
        // A single UPDATE gives status 300 to every row whose status is 200; rows with any other
        // status are left unchanged.
        lock.lock();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", Integer.valueOf(300));
        db.update(downloadTable, values, "status =?", new String[]{"200"});
        lock.unlock();
    }


    public void saveDownloadInfo(DownloadInfo di) {
        // Inserts only when no row exists yet for this video id, so an existing row is never
        // changed here; updateDownloadInfo does that. The id column is left for AUTOINCREMENT to
        // fill.
        if (getDownloadInfo(di.getVideoId()) == null) {
            lock.lock();
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            try {
                ContentValues values = new ContentValues();
                values.put("videoId", di.getVideoId());
                values.put("title", di.getTitle());
                values.put("progress", di.getProgress());
                values.put("progressText", di.getProgressText());
                values.put("status", di.getState());
                values.put("definition", di.getDefinition());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Uses the same pattern that parseDownloadInfo parses, so the row can be read
                // back.
                values.put("createTime", sdf.format(di.getCreateTime()));
                db.insert(downloadTable, null, values);
            } catch (Exception e) {
                LogUtils.error("db error", e.getMessage());
            } finally {
                lock.unlock();
            }
        }
    }


    /**
     * 保存视频当前位置
     */
    public void saveVideoPosition(String videoId, int position) {
        // Only updates an existing row. If no row exists for videoId, nothing is stored, so
        // insertVideoPosition has to run first. The shared database stays open after the write.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The update matches every row with this video id, so if insertVideoPosition ran more than
        // once, all those rows get the new position.
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("position", position);
            db.update(videoPositionTable, values, "videoId=?", new String[]{videoId});
        }
    }

    public boolean saveVideoPlayInfo(VideoPlayInfoBean videoPlayInfoBean) {
        // Returns true for any non-null bean, even when the write failed and was only logged.
        boolean result = false;
        if (videoPlayInfoBean != null) {
            try {
                lock.lock();
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                ContentValues values = new ContentValues();
                // The current time, not the bean's own update time, is stored, so
                // getLastVideoPlayInfo will pick this row as the newest.
                values.put(VideoPlayInfoTable.updateTimeColumn, System.currentTimeMillis());
                String videoId = videoPlayInfoBean.getVideoId();
                values.put(VideoPlayInfoTable.videoIdColumn, videoId);
                // PriceId is not written here: an insert leaves it NULL and an update keeps the
                // value already stored.
                values.put(VideoPlayInfoTable.videoInfoBeanColumn, videoPlayInfoBean.toString());
                Cursor cursor = db.query(VideoPlayInfoTable.tableName, new String[]{VideoPlayInfoTable
                        .videoIdColumn}, VideoPlayInfoTable.videoIdColumn + " =?", new String[]
                        {videoId}, null, null, null);
                // Update if a row for this video exists, otherwise insert, so the table keeps one
                // row per video.
                boolean moveToNext = cursor.moveToNext();
                if (moveToNext) {
                    db.update(VideoPlayInfoTable.tableName, values, VideoPlayInfoTable.videoIdColumn + " =?", new String[]{videoId});
                } else {
                    db.insert(VideoPlayInfoTable.tableName, null, values);
                }
            } catch (Exception e) {
                LogUtils.logException(VideoDbManager.class, e);
            } finally {
                lock.unlock();
            }
            result = true;
        }

        return result;
    }

    /**
     * 查询所有的DowloadInfo
     */
    public List<DownloadInfo> getAllDownloadInfos() {
        // Returns an empty list for an empty table, and null if the query itself throws before the
        // list is created. Rows whose date fails to parse are logged and left out.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;

        List<DownloadInfo> downloadInfoList = null;
        lock.lock();
        try {
            cursor = db.rawQuery("SELECT * FROM ".concat(downloadTable), null);
            downloadInfoList = new ArrayList<DownloadInfo>();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    downloadInfoList.add(parseDownloadInfo(cursor));
                } catch (ParseException e) {
                    LogUtils.error("Parse date error", e.getMessage());
                }
                cursor.moveToNext();
            }
        } catch (Exception e) {
            LogUtils.error("cursor error", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            lock.unlock();
        }
        return downloadInfoList;
    }

    public ConcurrentHashMap<String, DownloadInfo> getDownloadInfosByIdString(String videoIds) {
        // Splits the string with parseIdList and binds each id to its own "?" in a single IN
        // query. For example, "a, 'b''c'" gives ids a and b'c and the clause "videoId in (?,?)". A
        // null or empty string gives no ids and an empty map, and if two rows share a video id,
        // the later one replaces the earlier in the map.
        ConcurrentHashMap<String, DownloadInfo> downLoadInfoMap = new ConcurrentHashMap<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            List<String> ids = parseIdList(videoIds);
            StringBuilder placeholders = new StringBuilder();
            for (int i = 0; i < ids.size(); i++) {
                if (i > 0) {
                    placeholders.append(",");
                }
                placeholders.append("?");
            }
            cursor = db.query(downloadTable, null,
                    " videoId in (" + placeholders + ")", ids.toArray(new String[0]), null, null, null);

            while (cursor.moveToNext()) {
                DownloadInfo downloadInfo = parseDownloadInfo(cursor);
                downLoadInfoMap.put(downloadInfo.getVideoId(), downloadInfo);
            }
        } catch (Exception e) {
            LogUtils.logException("cursor error", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return downLoadInfoMap;
    }

    /**
     * Splits on commas and skips commas and whitespace between tokens. A token starting with a
     * single quote runs to the closing quote, with a doubled quote kept as one quote; any other
     * token runs to the next comma and is trimmed, so inner spaces stay. For example, " a b
     * ,'x''y',,c" gives "a b", "x'y" and "c", while "''" gives one empty id. A quote that is never
     * closed takes the rest of the string.
     */
    private static List<String> parseIdList(String idList) {
        List<String> ids = new ArrayList<>();
        if (idList == null) {
            return ids;
        }
        int i = 0;
        int n = idList.length();
        while (i < n) {
            char c = idList.charAt(i);
            if (c == ',' || Character.isWhitespace(c)) {
                i++;
                continue;
            }
            StringBuilder sb = new StringBuilder();
            if (c == '\'') {
                i++;
                while (i < n) {
                    char ch = idList.charAt(i);
                    if (ch == '\'') {
                        if (i + 1 < n && idList.charAt(i + 1) == '\'') {
                            sb.append('\'');
                            i += 2;
                            continue;
                        }
                        i++;
                        break;
                    }
                    sb.append(ch);
                    i++;
                }
                ids.add(sb.toString());
            } else {
                while (i < n && idList.charAt(i) != ',') {
                    sb.append(idList.charAt(i));
                    i++;
                }
                ids.add(sb.toString().trim());
            }
        }
        return ids;
    }

    public ConcurrentHashMap<String, VideoPlayInfoBean> getVideoPlayInfosByIds(ArrayList<String> videoIds) {
        Cursor cursor = null;

        // An empty list returns null, not an empty map.
        if (CollectionUtils.isEmpty(videoIds)) {
            return null;
        }

        ConcurrentHashMap<String, VideoPlayInfoBean> videoPlayInfoBeanMap = new ConcurrentHashMap<>();
        try {
            StringBuilder sb = new StringBuilder();
            for (String videoId : videoIds) {
                // 转义单引号，防止SQL注入
                sb.append("'").append(String.valueOf(videoId).replace("'", "''")).append("'").append(",");
            }
            // Drops the trailing comma added after the last id.
            String videoIdString = sb.substring(0,sb.length() - 1);
            SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
            cursor = readableDatabase.query(VideoPlayInfoTable.tableName, new String[]{VideoPlayInfoTable
                    .videoInfoBeanColumn}, VideoPlayInfoTable.videoIdColumn + " in(" +videoIdString + ")", null, null, null, null, null);
            while (cursor.moveToNext()) {
                String string = cursor.getString(0);
                VideoPlayInfoBean videoPlayInfoBean = null;
                // Rows with empty text, or for which objectFromData returns null, are skipped; the
                // rest are keyed by the video id inside the bean.
                if (!TextUtils.isEmpty(string)) {
                    videoPlayInfoBean = VideoPlayInfoBean.objectFromData(string);
                }
                if (videoPlayInfoBean != null) {
                    videoPlayInfoBeanMap.put(videoPlayInfoBean.getVideoId(), videoPlayInfoBean);
                }
            }
        } catch (Exception e) {
            LogUtils.logException(VideoDbManager.class, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return videoPlayInfoBeanMap;
    }

    public void updateDownloadInfo(DownloadInfo info) {
        // Rewrites the mutable columns of every row with this video id; id and createTime stay as
        // stored. If no row matches, nothing is written, and String.valueOf turns a null id into
        // the text "null".
        lock.lock();
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        String where = "videoId= ?";
        values.put("title", info.getTitle());
        values.put("progress", info.getProgress());
        values.put("progressText", info.getProgressText());
        values.put("status", info.getState());
        values.put("definition", info.getDefinition());
        readableDatabase.update(downloadTable, values, where, new String[]{String.valueOf(info.getVideoId())});
        lock.unlock();
    }

    public void insertVideoPosition(String videoId, int videoPosition) {
        // Plain insert with no existence check; saveVideoPosition only updates rows created here.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("videoId", videoId);
            values.put("position", videoPosition);
            db.insert(videoPositionTable, null, values);
        }
    }

    /**
     * Deletes all download rows and reinserts them from DownloadCache's downloads in one
     * transaction. If any insert throws, the delete is rolled back too and the old rows remain.
     */
    public void replaceAllDownloadInfos() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // db.insert reports SQL failures by returning -1 rather than throwing, so such a row is
        // just left out and the transaction still commits. This method does not take the shared
        // lock.
        db.beginTransaction();
        try {
            db.delete(downloadTable, null, null);
            for (DownloadInfo di : DownloadCache.getInstance(context).getDownloadInfos().values()) {
                ContentValues values = new ContentValues();
                values.put("videoId", di.getVideoId());
                values.put("title", di.getTitle());
                values.put("progress", di.getProgress());
                values.put("progressText", di.getProgressText());
                values.put("status", di.getState());
                values.put("definition", di.getDefinition());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                values.put("createTime", sdf.format(di.getCreateTime()));
                db.insert(downloadTable, null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtils.error("db error", e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    public void deleteDownloadInfo(String videoId) {
        // Removes every row with this video id; no matching row is not an error.
        lock.lock();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.delete(downloadTable, "videoId = ?", new String[]{videoId});
        lock.unlock();
    }

    /**
     * Returns 0 when no row exists for videoId.
     */
    public int getVideoPosition(String videoId) {
        // If several rows share the video id, the first one the query returns is used.
        int position = 0;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.query(videoPositionTable, new String[]{"position"}, "videoId=?",
                    new String[]{videoId}, null, null, null);
            if (cursor.moveToFirst()) {
                position = cursor.getInt(cursor.getColumnIndex("position"));
            }
            cursor.close();
        }
        return position;
    }

    public VideoPlayInfoBean getLastVideoPlayInfo() {
        // The subquery finds the largest update time and the outer query returns its bean. On an
        // empty table MAX is NULL, nothing matches, and null is returned; if rows tie, the first
        // one returned is used.
        VideoPlayInfoBean videoPlayInfoBean = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            StringBuilder sqlBuilder = new StringBuilder();
            sqlBuilder.append("SELECT ").append(VideoPlayInfoTable.videoInfoBeanColumn)
                    .append(" FROM ").append(VideoPlayInfoTable.tableName)
                    .append(" WHERE ").append(VideoPlayInfoTable.updateTimeColumn)
                    .append(" = ( SELECT MAX( ").append(VideoPlayInfoTable.updateTimeColumn)
                    .append(" ) FROM ")
                    .append(VideoPlayInfoTable.tableName).append(" )");
            Cursor rawQuery = db.rawQuery(sqlBuilder.toString(), null);
            if (rawQuery.moveToNext()) {
                videoPlayInfoBean= VideoPlayInfoBean.objectFromData(rawQuery.getString(rawQuery.getColumnIndex(VideoPlayInfoTable.videoInfoBeanColumn)));
            }
        } catch (Exception e) {
            LogUtils.logException(VideoDbManager.class, e);
        }
        return videoPlayInfoBean;
    }

    public VideoPlayInfoBean getVideoPlayInfoByPriceId(String priceId) {
        // The subquery takes the largest update time among rows with this price id, and the outer
        // query then matches rows on that update time alone. With no row for the price id, MAX is
        // NULL and null is returned.
        VideoPlayInfoBean videoPlayInfoBean = null;
        try {
            SQLiteDatabase db =
                    dbHelper.getReadableDatabase();
            StringBuilder sqlBuilder = new StringBuilder();
            sqlBuilder.append("SELECT ").append(VideoPlayInfoTable.videoInfoBeanColumn)
                    .append(" FROM ").append(VideoPlayInfoTable.tableName)
                    .append(" WHERE ").append(VideoPlayInfoTable.updateTimeColumn)
                    .append(" = ( SELECT MAX( ").append(VideoPlayInfoTable.updateTimeColumn)
                    .append(" ) FROM ")
                    .append(VideoPlayInfoTable.tableName)
                    .append(" WHERE ").append(VideoPlayInfoTable.priceIdColumn)
                    .append(" = ?")
                    .append(" )");

            Cursor rawQuery = db.rawQuery(sqlBuilder.toString(), new String[]{priceId});
            if (rawQuery.moveToNext()) {
                videoPlayInfoBean=VideoPlayInfoBean.objectFromData(rawQuery
                        .getString(rawQuery.getColumnIndex(VideoPlayInfoTable.videoInfoBeanColumn)));
            }
        } catch (Exception e) {
            LogUtils.logException(VideoDbManager.class, e);
        }
        return videoPlayInfoBean;
    }

    public ConcurrentHashMap<String, VideoPlayInfoBean> getVideoPlayInfosByPriceId(String priceId) {
        // A null or empty price id returns null; otherwise the map, possibly empty, is keyed by
        // each bean's video id, and rows with empty or unparsable text are skipped.
        Cursor cursor = null;
        ConcurrentHashMap<String, VideoPlayInfoBean> videoPlayInfoBeanMap = null;
        if (!TextUtils.isEmpty(priceId)) {
            videoPlayInfoBeanMap = new ConcurrentHashMap<>();
            try {
                SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                cursor = readableDatabase.query(VideoPlayInfoTable.tableName, new String[]{VideoPlayInfoTable
                        .videoInfoBeanColumn}, VideoPlayInfoTable.priceIdColumn + " =?", new String[]{priceId}, null, null, null);
                while (cursor.moveToNext()) {
                    String string = cursor.getString(0);
                    VideoPlayInfoBean videoPlayInfoBean = null;
                    if (!TextUtils.isEmpty(string)) {
                        videoPlayInfoBean = VideoPlayInfoBean.objectFromData(string);
                    }
                    if (videoPlayInfoBean != null) {
                        videoPlayInfoBeanMap.put(videoPlayInfoBean.getVideoId(), videoPlayInfoBean);
                    }
                }
            } catch (Exception e) {
                LogUtils.logException(VideoDbManager.class, e);
            }
        }
        return videoPlayInfoBeanMap;
    }

}
