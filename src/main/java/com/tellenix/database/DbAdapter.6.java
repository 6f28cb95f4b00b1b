package com.tellenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.tellenix.util.LogUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DbAdapter {
    public static final String dataBaseTestTable = "DataBaseTest";
    public static final String memCurIndexTable = "MemCurIndex";
    public static final String tableTestNumber = "TestNumber";
    public static final String dataBaseVersionKey = "DataBaseVersion";
    public static final String tableUserInfoUpload = "UserInfoUpload";
    public static final String testScheduleUploadTable = "TestScheduleUpload";
    public static String questionIdColumn = "QuestionId";// 题号
    public static String favoriteFlagColumn = "FavoriteFlag";// 收录标志
    public static String dbVersionColumn = "DBVersion";// 题库版本
    public static String dataBaseTypeColumn = "DataBaseType";// 考卷类型
    public static String creditOneColumn = "CreditOne";// 第一次最佳成绩
    public static String creditTwoColumn = "CreditTwo";// 第二次最佳成绩
    public static String creditThreeColumn = "CreditThree";// 第三次最佳成绩
    public static String creditFourColumn = "CreditFour";// 第四次最佳成绩
    public static String creditFiveColumn = "CreditFive";// 第五次
    public static String creditSixColumn = "CreditSix";// 第六次
    public static String creditSevenColumn = "CreditSeven";// 第七次
    public static String myNoteColumn = "MyNote";// 笔记
    public static String elapseTimeColumn = "ElapseTime";// 进度时间
    public static String creditColumn = "Credit"; // 成绩
    public static String doTestTimeColumn = "DoTestTime"; // 考试时间
    public static String userNameColumn = "UserName";// 会员名

    public static String columnPassWord = "PassWord";// 会员密码

    public static String vipLevelColumn = "VIPLevel";// VIP类型

    public static String infoTableName = "InfoTable";// 上传信息表名

    public static String operFlagColumn = "OperFlag";// 操作标识

    /**
     * One shared lock that the write methods here hold around each update or delete. The read
     * methods open the database without taking it. It is reentrant, so a thread that already holds
     * it can call another write method.
     */
    public static Lock dbLock = new ReentrantLock();

    public static final String answerAColumn = "AnswerA";

    public static List<String> getRankingList(Context context) {
        List<String> list = new ArrayList<String>();
        Cursor cursor = null;
        SQLiteDatabase database;
        try {
            database = DatabaseHelper.getHelper(context).getReadableDatabase();
            cursor = database.query("MyRanking", new String[]{dataBaseTypeColumn,
                    creditColumn, doTestTimeColumn}, null, null, null, null,
                    "DataBaseType ASC");
            // No rows gives null rather than an empty list. If the query throws, the list is
            // returned empty or partly filled, so callers must handle both null and a non-null
            // list.
            if (cursor.getCount() == 0) {
                list = null;
                return list;
            }

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Each entry is "#" + type + "#" + credit + "#" + time, for example "#2#90#"
                // followed by the stored DoTestTime text. The rows arrive sorted by DataBaseType
                // ascending.
                String record = "#"
                        + cursor.getString(cursor
                        .getColumnIndex(dataBaseTypeColumn)) + "#"
                        + cursor.getString(cursor.getColumnIndex(creditColumn))
                        + "#"
                        + cursor.getString(cursor
                        .getColumnIndex(doTestTimeColumn));
                list.add(record);
                cursor.moveToNext();
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    public static void updateByType(Context context, int level, int flag) {
        // flag 1 removes from the wrong set and flag 2 deletes a note. Any other value, including
        // 3, falls through to removing a favorite. The level argument is passed on as the id for
        // each call.
        switch (flag) {
            case 1:
                removeWrongSet(context, level);
                break;
            case 2:
                deleteNote(context, level, true);
                break;

            default:
                removeFavorite(context, level);
                break;
        }
    }

    /**
     * 判断是否已存在当前进度
     */
    public static boolean hasCurrentIndex(Context context, int level) {
        Cursor cursor = null;
        boolean isHas = false;
        SQLiteDatabase database = null;
        try {
            database = DatabaseHelper.getHelper(context).getReadableDatabase();
            // level is an int, so the concatenation always yields a plain numeric literal, for
            // example DataBaseType=3.
            String selection = dataBaseTypeColumn + "=" + level;
            // A fresh cursor sits before the first row, so moveToNext succeeds only when at least
            // one row matches. It returns false on an empty result or when the query throws.
            cursor = database
                    .query(memCurIndexTable, null, selection, null, null, null,
                            null);
            // 能移动到第一条记录即表示存在
            isHas = cursor.moveToNext();
        } catch (Exception ex) {

            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isHas;
    }

    /**
     * 重置题库的收藏标志
     */
    public static boolean resetFavoriteFlag(Context context, int level, int id) {
        SQLiteDatabase ab = null;
        ContentValues values = new ContentValues();
        values.put(favoriteFlagColumn, "0");
        try {
            dbLock.lock();
            ab = DatabaseHelper.getInstance(context).getWritableDatabase();
            // Only level 1 changes anything, and it sets FavoriteFlag to "0" on every row of
            // DataBaseTest; id does not narrow the update. Any other level writes nothing, and the
            // method always returns true.
            switch (level) {
                case 1:
                    ab.update(dataBaseTestTable, values, null, null);
                    break;
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();
        }
        return true;
    }

    // 返回用户信息（顺序：用户名、密码、VIP类型）
    public static String[] getUserInfo(Context context) {
        // The array always has length 3 (name, password, VIP level). All three entries stay null
        // when UserInfo has no row, and only the first row is used.
        String[] userInfo = new String[3];
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.getHelper(context).getReadableDatabase().query("UserInfo",
                    new String[]{userNameColumn, columnPassWord, vipLevelColumn}, null, null, null, null,
                    null);
            int count = cursor.getCount();
            if (count != 0) {
                cursor.moveToFirst();
                userInfo[0] = cursor.getString(cursor.getColumnIndex(userNameColumn));
                userInfo[1] = cursor.getString(cursor.getColumnIndex(columnPassWord));
                userInfo[2] = cursor.getString(cursor.getColumnIndex(vipLevelColumn));
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return userInfo;
    }

    // 返回平均分
    public static int getAverageCredit(Context context, int level) {
        // Only the first matching MemCurIndex row is read. The result is 0 when there is no row,
        // when every column is 999, or when the query throws.
        int[] creditArray = new int[7]; // 存放最佳成绩
        int allCredit = 0; // 累加成绩
        int count = 0; // 测试次数
        int resultCredit = 0; // 平均分
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.getHelper(context)
                    .getReadableDatabase()
                    .query(memCurIndexTable,
                            new String[]{creditOneColumn,
                                    creditTwoColumn, creditThreeColumn,
                                    creditFourColumn, creditFiveColumn,
                                    creditSixColumn, creditSevenColumn},
                            dataBaseTypeColumn + "=" + level, null, null,
                            null, null);
            int resultCount = cursor.getCount();

            if (resultCount == 0) {
                return resultCredit;
            } else {
                cursor.moveToFirst();
                creditArray[0] = cursor.getInt(cursor
                        .getColumnIndex(creditOneColumn));
                creditArray[1] = cursor.getInt(cursor
                        .getColumnIndex(creditTwoColumn));
                creditArray[2] = cursor.getInt(cursor
                        .getColumnIndex(creditThreeColumn));
                creditArray[3] = cursor.getInt(cursor
                        .getColumnIndex(creditFourColumn));
                creditArray[4] = cursor.getInt(cursor
                        .getColumnIndex(creditFiveColumn));
                creditArray[5] = cursor.getInt(cursor
                        .getColumnIndex(creditSixColumn));
                creditArray[6] = cursor.getInt(cursor
                        .getColumnIndex(creditSevenColumn));

                // 遍历存放最佳成绩的数组，累加成绩（999 表示无成绩）
                for (int i = 0; i < creditArray.length; i++) {
                    if (creditArray[i] != 999) {
                        allCredit += creditArray[i];
                        count++;
                    }
                }
                // Halves round down: the result goes up only when the remainder exceeds count / 2.
                // For scores 80, 82 and 83, the sum is 245 and 245 % 3 = 2 > 1, so the result is
                // 82. For 80 and 85, the sum is 165 and 165 % 2 = 1, which is not > 1, so the
                // result is 82.
                if (0 == count) {
                    resultCredit = 0;
                } else {
                    // 进行四舍五入处理
                    if (allCredit % count > count / 2) {
                        resultCredit = allCredit / count + 1;
                    } else {
                        resultCredit = allCredit / count;
                    }
                }
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return resultCredit;
    }

    // 返回最新的题库版本
    public static String getDataBaseVersion(Context context) {
        // Returns "" when the table is empty or the query throws. Only the first row's DBVersion
        // is read.
        String version = "";
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper
                    .getHelper(context)
                    .getReadableDatabase()
                    .query(dataBaseVersionKey, new String[]{dbVersionColumn},
                            null, null, null, null, null);
            if (cursor != null) {
                // 如果游标不为空，确保游标是从头开始遍历
                cursor.moveToFirst();
                int resultCount = cursor.getCount();
                if (resultCount != 0) {
                    version = cursor.getString(cursor
                            .getColumnIndex(dbVersionColumn));
                }
            }
        } catch (Exception ex) {

            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return version;
    }

    /**
     * 清空某一类型的笔记，收藏或错题集
     *
     * @param level 为0时清空全部
     * @param flag  flag为1,则操纵错题集；flag为2则操纵笔记；flag为3则操纵收藏夹
     */
    public static boolean deleteByType(Context context, int level, int flag) {
        SQLiteDatabase ab = null;
        try {
            dbLock.lock();
            ab = DatabaseHelper.getInstance(context).getWritableDatabase();
            // level 0 clears the whole table and ignores this clause. flag values other than 1, 2
            // and 3 delete nothing, and the method returns true regardless of the outcome.
            String where = "MainTestItem = " + level;
            if (flag == 1) {
                if (level == 0) {
                    ab.delete("MyWrongSet", null, null);
                } else {
                    ab.delete("MyWrongSet", where, null);

                }
            } else if (flag == 2) {
                if (level == 0) {
                    ab.delete("MyNote", null, null);
                } else {
                    ab.delete("MyNote", where, null);
                }
            } else if (flag == 3) {
                if (level == 0) {
                    ab.delete("MyFavorite", null, null);
                } else {
                    ab.delete("MyFavorite", where, null);
                }
            }

        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();
        }
        return true;
    }

    // 返回进度时间
    public static long getElapseTime(Context context, int level) {
        // Returns 0 when no MemCurIndex row matches this level. Only the first row's ElapseTime is
        // used.
        long elapseTime = 0;
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.getHelper(context)
                    .getReadableDatabase()
                    .query(memCurIndexTable,
                            new String[]{elapseTimeColumn},
                            dataBaseTypeColumn + "=" + level, null, null, null,
                            null);
            cursor.moveToFirst();
            int resultCount = cursor.getCount();
            if (resultCount != 0) {
                elapseTime = cursor.getLong(cursor
                        .getColumnIndex(elapseTimeColumn));
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return elapseTime;
    }

    // 返回上传信息表中全部的记录
    public static List<UploadRecord> getUploadRecords(Context context) {
        List<UploadRecord> arr = new ArrayList<UploadRecord>();
        String[] tableColumns = new String[]{questionIdColumn, infoTableName,
                operFlagColumn, myNoteColumn};
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.getHelper(context).getReadableDatabase()
                    .query(tableUserInfoUpload, tableColumns, null, null, null, null, null);
            // On an empty table, moveToFirst leaves the cursor after the last row, so the loop is
            // skipped and an empty list is returned. If an exception occurs, the list holds
            // whatever rows were read before it.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                UploadRecord record = new UploadRecord();
                record.questionId = cursor.getInt(cursor.getColumnIndex(questionIdColumn));
                record.infoTable = cursor.getInt(cursor.getColumnIndex(infoTableName));
                record.operFlag = cursor.getInt(cursor.getColumnIndex(operFlagColumn));
                record.myNote = cursor.getString(cursor.getColumnIndex(myNoteColumn));
                arr.add(record);
                cursor.moveToNext();
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arr;
    }

    // 根据表名和操作标识删除某一条记录
    public static boolean deleteUploadRecord(Context context, int infoTable, int operFlag) {
        try {
            dbLock.lock();
            SQLiteDatabase ab = DatabaseHelper.getInstance(context).getWritableDatabase();
            // Every row with this infoTable/operFlag pair is removed, whatever its QuestionId. The
            // method always returns true, even if the delete threw.
            String where = infoTableName + "=" + infoTable + " and " + operFlagColumn + "=" + operFlag;
            ab.delete(tableUserInfoUpload, where, null);
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();
        }
        return true;
    }

    public static boolean clearFavorites(Context context) {
        try {
            dbLock.lock();
            SQLiteDatabase ab = DatabaseHelper.getInstance(context).getWritableDatabase();

            // Every favorite is deleted, but unlike removeFavorite no upload record is queued.
            ab.delete("MyFavorite", null, null);
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();

        }
        return true;
    }

    /**
     * questionId is an int, so the where clause is a numeric comparison on QuestionId. Deleting an
     * id that is not present still queues the upload record below.
     */
    public static boolean removeFavorite(Context context, int questionId) {
        try {
            String whereClause = questionIdColumn + "=" + questionId;

            dbLock.lock();
            SQLiteDatabase ab = DatabaseHelper.getInstance(context).getWritableDatabase();
            ab.delete("MyFavorite", whereClause, null);

        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();
        }
        // The upload record is queued after the lock is released, and it is queued even if the
        // delete threw. infoTable 1 with operFlag 2 is the pair that deleteUploadRecord later
        // matches on.
        UploadRecord record = new UploadRecord();
        record.questionId = questionId;
        record.infoTable = 1;
        record.operFlag = 2;
        record.myNote = "";
        saveUploadInfo(context, record);
        return true;
    }

    public static boolean updateNotesNum(Context context, int questionId, int notesNum) {
        ContentValues cv = new ContentValues();
        cv.clear();
        cv.put("NotesNum", notesNum);
        String where = questionIdColumn + "=" + questionId;
        try {
            dbLock.lock();
            SQLiteDatabase ab = DatabaseHelper.getInstance(context).getWritableDatabase();
            // Only rows of DataBaseTest with this QuestionId get the new NotesNum. A missing id
            // updates nothing and the method still returns true.
            ab.update(dataBaseTestTable, cv, where, null);

        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();

        }
        return true;
    }


    public static boolean clearWrongSet(Context context) {
        try {
            dbLock.lock();
            SQLiteDatabase ab = DatabaseHelper.getInstance(context).getWritableDatabase();

            // Every wrong-set row is deleted, and no upload record is queued, unlike
            // removeWrongSet.
            ab.delete("MyWrongSet", null, null);
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {

            dbLock.unlock();

        }
        return true;
    }

    /**
     * 从错题集中删除一条记录
     */
    public static boolean removeWrongSet(Context context, int questionId) {
        try {
            String whereClause = questionIdColumn + "=" + questionId;

            dbLock.lock();
            SQLiteDatabase ab = DatabaseHelper.getInstance(context).getWritableDatabase();
            ab.delete("MyWrongSet", whereClause, null);
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();

        }
        // Same as removeFavorite, but with infoTable 3. The pair (3, 2) is what deleteUploadRecord
        // matches to drop these records.
        UploadRecord record = new UploadRecord();
        record.questionId = questionId;
        record.infoTable = 3;
        record.operFlag = 2;
        record.myNote = "";
        saveUploadInfo(context, record);
        return true;
    }

    // 返回历史试卷
    public static String getTestNumberList(Context context, int level) {
        // Returns "" when no TestNumber row exists for this level, and the first row's
        // TestNumberList otherwise.
        String result = "";
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper
                    .getHelper(context)
                    .getReadableDatabase()
                    .query(tableTestNumber,
                            new String[]{"TestNumberList"},
                            dataBaseTypeColumn + "=" + level, null, null, null,
                            null);
            if (cursor != null) {
                // 如果游标不为空，确保游标是从头开始遍历
                cursor.moveToFirst();
                int resultCount = cursor.getCount();
                if (resultCount != 0) {
                    result = cursor.getString(cursor
                            .getColumnIndex("TestNumberList"));
                }
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 清空历史试卷
     */
    public static boolean clearTestNumbers(Context context) {
        // This removes TestNumber rows for every level at once; getTestNumberList and
        // getAllTestNum then return "" and 0.
        try {
            dbLock.lock();
            SQLiteDatabase ab = DatabaseHelper.getInstance(context).getWritableDatabase();
            ab.delete(tableTestNumber, null, null);
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();

        }
        return true;
    }

    // 返回上传信息表中全部的记录数
    public static int getUploadCount(Context context) {
        Cursor cursor = null;
        SQLiteDatabase database = null;
        int count = 0;
        String[] tableColumns = new String[]{questionIdColumn};
        try {
            database = DatabaseHelper.getHelper(context).getReadableDatabase();
            cursor = database.query(tableUserInfoUpload, tableColumns, null,
                    null, null, null, null);
            // Returns 0 when there is no cursor or the query throws. The count covers every row of
            // UserInfoUpload.
            if (cursor == null) {
                return count;
            }
            count = cursor.getCount();
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }


    // 返回该类型试卷保存的 AllTestNum 值
    public static int getAllTestNum(Context context, int level) {
        // 0 is returned both when no row exists and when AllTestNum is stored as 0, so callers
        // cannot tell these cases apart.
        int result = 0;
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper
                    .getHelper(context)
                    .getReadableDatabase()
                    .query(tableTestNumber, new String[]{"AllTestNum"},
                            dataBaseTypeColumn + "=" + level, null, null, null,
                            null);
            if (cursor != null) {
                // 如果游标不为空，确保游标是从头开始遍历
                cursor.moveToFirst();
                int resultCount = cursor.getCount();
                if (resultCount != 0) {
                    result = cursor.getInt(cursor
                            .getColumnIndex("AllTestNum"));
                }
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
