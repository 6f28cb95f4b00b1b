package com.tellenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import com.tellenix.bean.TopicEntity;
import com.tellenix.exam.ExamConfig;
import com.tellenix.util.LogUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Static helpers over the app's SQLite tables. Every method that writes takes dbLock first and
 * releases it in finally. The read methods never take it.
 */
public class DbAdapter {

	public final static String dataBaseTestTable = "DataBaseTest";

	public static String populateFavoriteColumn = "populateFavorite";

	public static String lastTimeColumn = "LastTime";

	public static String dataBaseTypeColumn = "DataBaseType";

	public final static String dataBaseVersionKey = "DataBaseVersion";

	public static String myNoteColumn = "MyNote";

	public static String creditOneColumn = "CreditOne";

	public static String creditTimeOneColumn = "CreditTimeOne";

	public static String creditPositionColumn = "CreditPosition";

	public static String lastCreditColumn = "lastCredit";

	public final static String testNumberListColumn = "TestNumberList";

	public final static String testSubjectColumn = "TestSubject";

	public final static String answerAColumn = "AnswerA";

	public static String infoTableName = "InfoTable";

	public static String operFlagColumn = "OperFlag";

	public final static String myRankingTable = "MyRanking";

	public final static String userInfoTable = "UserInfo";

	/**
	 * Shared by all writing methods of this class, so writes made through here run one at a time.
	 * Being reentrant, a writer may call another locking method without deadlock.
	 */
	public static Lock dbLock = new ReentrantLock();

	/**
	 * 获取考试列表
	 * 
	 * @param context
	 *            上下文对象
	 * @param mainTestItem
	 *            主考试项，0 表示全部
	 * @param loadType
	 *            加载的类型：1：收藏；2：错题；3、4：指定题目序列；5：笔记
	 */
	public static List<StudyRecord> queryQuestionList(Context context, int mainTestItem, int loadType) {
		// Errors are logged and the rows read so far are returned. The result is never null.
		Cursor c = null;
		String selectSql = "";

		String questionAnswer = null;
		String questionType;

		List<StudyRecord> tempList = new ArrayList<StudyRecord>();
		try {

			DatabaseHelper datbasehelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = datbasehelper.getReadableDatabase();

			if (loadType == 1) {
				if (mainTestItem == 0) {
					selectSql = "SELECT * FROM " + dataBaseTestTable + " INNER JOIN MyFavorite ON " + dataBaseTestTable + "." + questionIdColumn + "="
							+ "MyFavorite." + questionIdColumn + " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, "
							+ dataBaseTestTable + "." + questionIdColumn + "  ASC";
				} else {
					// The MainTestItem filter sits in the ON clause. With an inner join this keeps
					// the same rows as a WHERE filter would.
					selectSql = "SELECT * FROM " + dataBaseTestTable + " INNER JOIN MyFavorite ON " + dataBaseTestTable + ".MainTestItem = "
							+ mainTestItem + " and " + dataBaseTestTable + "." + questionIdColumn + "=" + "MyFavorite." + questionIdColumn
							+ " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable + "." + questionIdColumn
							+ "  ASC";
				}
			} else if (loadType == 2) {
				if (mainTestItem == 0) {
					selectSql = "SELECT * FROM " + dataBaseTestTable + " INNER JOIN MyWrongSet ON " + dataBaseTestTable + "." + questionIdColumn + "="
							+ "MyWrongSet." + questionIdColumn + " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, "
							+ dataBaseTestTable + "." + questionIdColumn + "  ASC";
				} else {
					selectSql = "SELECT * FROM " + dataBaseTestTable + " INNER JOIN MyWrongSet ON " + dataBaseTestTable + ".MainTestItem = "
							+ mainTestItem + " and " + dataBaseTestTable + "." + questionIdColumn + "=" + "MyWrongSet." + questionIdColumn
							+ " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable + "." + questionIdColumn
							+ "  ASC";

				}
			} else if (loadType == 3) {
				// The returned text is spliced as-is into IN (...), so it must be a
				// comma-separated list of question ids.
				String qustionStr2 = "(" + queryTestNumberListFromNetRank(context, 1) + ")";

				selectSql = "SELECT * FROM DataBaseTest WHERE " + questionIdColumn + " in " + qustionStr2 + " ORDER BY " + dataBaseTestTable + "."
						+ questionTypeColumn + "  ASC, " + dataBaseTestTable + "." + questionIdColumn + "  ASC";

			} else if (loadType == 4) {
				String qustionStr3 = "(" + queryTestNumberListFromNetRank(context, 2) + ")";

				selectSql = "SELECT * FROM DataBaseTest WHERE " + questionIdColumn + " in " + qustionStr3 + " ORDER BY " + dataBaseTestTable + "."
						+ questionTypeColumn + "  ASC, " + dataBaseTestTable + "." + questionIdColumn + "  ASC";

			} else if (loadType == 5) {
				if (mainTestItem == 0) {
					selectSql = "SELECT * FROM " + dataBaseTestTable + " INNER JOIN MyNote ON " + dataBaseTestTable + "." + questionIdColumn + "="
							+ "MyNote." + questionIdColumn + " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, "
							+ dataBaseTestTable + "." + questionIdColumn + "  ASC";
				} else {
					selectSql = "SELECT * FROM " + dataBaseTestTable + " INNER JOIN MyNote ON " + dataBaseTestTable + ".MainTestItem = "
							+ mainTestItem + " and " + dataBaseTestTable + "." + questionIdColumn + "=" + "MyNote." + questionIdColumn + " ORDER BY "
							+ dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable + "." + questionIdColumn + "  ASC";
				}
			}

			c = db.rawQuery(selectSql, null);

			// On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
			// skipped and the list stays empty.
			c.moveToFirst();

			while (!c.isAfterLast()) {
				questionAnswer = c.getString(c.getColumnIndex(questionAnswerColumn));
				questionType = c.getString(c.getColumnIndex(questionTypeColumn));
				// These text columns are stored hex-encoded and are decoded before formatting. The
				// variables d, e and f hold options C, D and E.
				String analysis = hexToUtf8(c.getString(c.getColumnIndex("Analysis")));

				String a = hexToUtf8(c.getString(c.getColumnIndex("AnswerA")));
				String b = hexToUtf8(c.getString(c.getColumnIndex("AnswerB")));
				String d = hexToUtf8(c.getString(c.getColumnIndex("AnswerC")));
				String e = hexToUtf8(c.getString(c.getColumnIndex("AnswerD")));
				String f = hexToUtf8(c.getString(c.getColumnIndex("AnswerE")));
				// 题目和答案放在label里面
				String questionAndAnswer = formatAnswerText(questionType, questionAnswer, a, b, d, e, f, analysis);

				int qId = c.getInt(c.getColumnIndex(questionIdColumn));

				StudyRecord rd = new StudyRecord();

				// count2 holds the question id, name2 the common subject, code2 the subject, and
				// label2 the formatted question with its options and analysis.
				rd.setCount2(qId);
				rd.setName2(hexToUtf8(c.getString(c.getColumnIndex("CommonTestSubject"))));
				rd.setCode2(hexToUtf8(c.getString(c.getColumnIndex("TestSubject"))));
				rd.setLabel2(questionAndAnswer);

				tempList.add(rd);

				c.moveToNext();
			}

		} catch (Exception e1) {
			LogUtils.logException("DBAdapter", e1);
		} finally {
			// 关闭Cursor
			if (c != null) {
				c.close();
			}

		}

		return tempList;
	}

	/**
	 * 更新该题为已生成到错题集
	 */
	public static boolean markQuestionPopulated(int sCate, int qId, Context context) {
		try {

			dbLock.lock();
			DatabaseHelper datbasehelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = datbasehelper.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.clear();
			values.put(populateWrongSetColumn, "1");

			// Both ids are ints concatenated straight into the where clause, so no quoting is
			// needed.
			String selections = questionIdColumn + "=" + qId + " and " + dataBaseTypeColumn + "=" + sCate;

			// The row is updated only when findPageSetByRecord returns 1. Either way the method
			// returns false.
			int storeTestBank = ExamConfig.findPageSetByRecord(context, sCate);

			if (storeTestBank == 1)
				db.update(dataBaseTestTable, values, selections, null);

			return false;
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}
		return false;
	}

	/**
	 * 重置收藏标志
	 */
	public static boolean resetFavoriteFlags(Context context) {
		try {
			dbLock.lock();
			DatabaseHelper datbasehelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = datbasehelper.getWritableDatabase();

			ContentValues values = new ContentValues();

			values.clear();
			values.put(populateFavoriteColumn, 0);

			String lastTime = getCurrentTimeText();

			values.put(lastTimeColumn, lastTime);
			// A null where clause updates every row of DataBaseTest, clearing the favorite flag
			// and stamping LastTime on all of them.
			db.update(dataBaseTestTable, values, null, null);

			return false;
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}
		return false;
	}

	/**
	 * 保存题目序列
	 */
	public static boolean saveTestNumberList(Context context, int dbCatg, String gId) {
		// 每种题库只保留最近一次
		if (gId.endsWith(",")) {
			// Only one comma is stripped from each end: ",12,15," becomes "12,15" with AllTestNum
			// 2. An empty gId still splits into one element, so AllTestNum is 1.
			gId = gId.substring(0, gId.length() - 1);
		}
		if (gId.startsWith(",")) {
			gId = gId.substring(1);
		}

		ContentValues values = new ContentValues();

		String[] s = gId.split(",");
		values.clear();
		values.put(testNumberListColumn, gId);
		values.put("AllTestNum", s.length);
		Cursor c = null;
		try {
			dbLock.lock();
			SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
			String[] columns = new String[] { testNumberListColumn };
			String selections = dataBaseTypeColumn + "=" + dbCatg;
			// TestNumber keeps one row per DataBaseType. The row is updated if it exists,
			// otherwise inserted.
			c = db.query("TestNumber", columns, selections, null, null, null, null);

			if (c != null) {
				c.moveToFirst();
			}
			if (c.getCount() != 0) {
				db.update("TestNumber", values, selections, null);
			} else {
				// The insert also needs the DataBaseType key, so the values are rebuilt with it.
				values.clear();
				values.put(dataBaseTypeColumn, dbCatg);
				values.put(testNumberListColumn, gId);
				values.put("AllTestNum", s.length);
				db.insert("TestNumber", null, values);
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (c != null) {
				c.close();
			}
			dbLock.unlock();
		}
		return true;
	}

	/**
	 * 判断表是否存在，
	 */
	public static boolean isTableExists(Context context, String tableName) {
		boolean result = false;
		Cursor c = null;
		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context).getReadableDatabase();
			// The table name is bound as a parameter. count(*) always yields exactly one row.
			c = db.rawQuery("select count(*) as c from sqlite_master where type='table' and name=?", new String[] { tableName });
			while (c.moveToNext()) {
				int count = c.getInt(0);
				if (count > 0) {
					result = true;
				}
			}

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		}

		return result;
	}

	/**
	 * 批量插入数据
	 */
	public static boolean updateRightAndWrongBatch(Context context, List<TopicEntity> topicEntities) {
		// Returns false only for null or empty input. Otherwise it returns true, even when an
		// exception rolled the batch back.
		if (topicEntities == null || topicEntities.size() == 0)
			return false;
		SQLiteDatabase mDb = null;
		try {
			dbLock.lock();
			mDb = DatabaseHelper.getInstance(context).getWritableDatabase();
			// All statements share one transaction. An exception skips setTransactionSuccessful,
			// so endTransaction discards every row written in this call.
			mDb.beginTransaction(); // 手动设置开始事务
			SQLiteStatement uploadInfo;
			for (int i = 0; i < topicEntities.size(); i++) {
				// 只处理已作答的题目：答对记入上传表，答错再记入错题集
				if (topicEntities.get(i).getMyTestAnswer() != null && topicEntities.get(i).getMyTestAnswer().compareTo("N") != 0
						&& topicEntities.get(i).getMyTestAnswer().compareTo("") != 0) {
					// The comparison is exact and case-sensitive. A null right answer on an
					// answered item throws, which rolls back the whole batch.
					if (topicEntities.get(i).getMyTestAnswer().compareTo(topicEntities.get(i).getRightAnswer()) == 0) {
						// Correct answers are written with InfoTable 4 and wrong ones with 3.
						// OperFlag is 1 and MyNote is empty in both cases.
						uploadInfo = mDb.compileStatement("insert or replace into UserInfoUpload(" + questionIdColumn + "," + infoTableName + ","
								+ operFlagColumn + "," + myNoteColumn + ")" + "values (" + topicEntities.get(i).getquestionId() + ",4,1,\"\")");
						uploadInfo.execute();
						uploadInfo.clearBindings();
					} else {

						// A wrong answer writes two rows: one to MyWrongSet keyed with its
						// MainTestItem, then one to UserInfoUpload.
						String insertWrongSql = "insert or replace into MyWrongSet(" + questionIdColumn + ",MainTestItem)" + "values ("
								+ topicEntities.get(i).getquestionId() + "," + topicEntities.get(i).getMainTestItem() + ")";

						uploadInfo = mDb.compileStatement(insertWrongSql);
						uploadInfo.execute();
						uploadInfo.clearBindings();

						uploadInfo = mDb.compileStatement("insert or replace into UserInfoUpload(" + questionIdColumn + "," + infoTableName + ","
								+ operFlagColumn + "," + myNoteColumn + ")" + "values (" + topicEntities.get(i).getquestionId() + ",3,1,\"\")");

						uploadInfo.execute();
						uploadInfo.clearBindings();

					}
				}
			}
			mDb.setTransactionSuccessful(); // 一定要最后设置成功, 不然就回滚了
		} catch (Exception e) {
			LogUtils.logException("updateRightAndWrongBatch", e);
		} finally {
			mDb.endTransaction();
			dbLock.unlock();
		}

		return true;
	}

	/**
	 * 获得信用值位置
	 */
	public static int getCreditPosition(Context context, int dbCatg) {
		Cursor c = null;
		// Stays 1 when no MemCurIndex row matches or the query fails.
		int tempPos = 1;
		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context).getReadableDatabase();
			String[] columns = new String[] { creditPositionColumn };
			String selections = dataBaseTypeColumn + "=" + dbCatg;
			c = db.query("MemCurIndex", columns, selections, null, null, null, null);
			c.moveToFirst();
			if (c.getCount() != 0) {
				tempPos = c.getInt(c.getColumnIndex(creditPositionColumn));
			} else {
				tempPos = 1;
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return tempPos;
	}

	/**
	 * 录得错题集，如果是正确的则为“”
	 */
	public static String getWrongQuestionId(int qid, int smainTestItem, Context context) {
		// Returns the stored id as text when a matching MyWrongSet row exists, otherwise "".
		// Errors also give "".
		Cursor c = null;
		String result = "";

		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context).getReadableDatabase();
			String[] columns = new String[] { questionIdColumn };
			String selections = questionIdColumn + "=" + qid + dataBaseTypeColumn + "=" + smainTestItem;
			c = db.query("MyWrongSet", columns, selections, null, null, null, null);
			if (c != null) {
				c.moveToFirst();
			}
			if (c.getCount() != 0) {
				result = c.getString(c.getColumnIndex(questionIdColumn));
			} else {
				result = "";
			}

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (c != null) {
				c.close();
			}
		}

		return result;
	}

	/**
	 * 检查该题是否是第一次做错
	 */
	@Deprecated
	public static String getFirstWrongQuestionId(int qid, Context context) {
		// Matches on the question id alone, across every MainTestItem.
		Cursor c = null;
		String result = "";

		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context).getReadableDatabase();
			String[] columns = new String[] { questionIdColumn };
			String selections = questionIdColumn + "=" + qid;
			c = db.query("MyWrongSet", columns, selections, null, null, null, null);
			if (c != null) {
				c.moveToFirst();
			}
			if (c.getCount() != 0) {
				result = c.getString(c.getColumnIndex(questionIdColumn));
			} else {
				result = "";
			}

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (c != null) {
				c.close();
			}
		}

		return result;
	}

	/**
	 * 重置错题集
	 */
	public static boolean resetWrongSetFlags(Context context) {
		try {
			dbLock.lock();
			DatabaseHelper datbasehelper = DatabaseHelper.getInstance(context);

			SQLiteDatabase db = datbasehelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.clear();
			values.put(populateWrongSetColumn, 0);

			String lastTime = getCurrentTimeText();
			values.put(lastTimeColumn, lastTime);

			db.update(dataBaseTestTable, values, null, null);
			return false;
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}
		return false;
	}

	/**
	 * 保存初始信用值
	 */
	public static boolean saveCreditOne(Context context, int dbCatg, int initCredit) {

		ContentValues values = new ContentValues();

		String selections = dataBaseTypeColumn + "=" + dbCatg;
		// CreditOne and lastCredit both start at the same initial value.
		values.put(creditOneColumn, initCredit);

		values.put(lastCreditColumn, initCredit);

		String where = dataBaseTypeColumn + "=" + dbCatg;
		try {
			dbLock.lock();
			DatabaseHelper datbasehelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = datbasehelper.getWritableDatabase();

			// Update only, with no insert when the DataBaseType row is missing. The method still
			// returns true.
			db.update("MemCurIndex", values, where, null);

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}

		return true;
	}

	/**
	 * 保存到到网络排名
	 */
	public static boolean saveTestNetRank(Context context, int dbCatg, String gId) {
		Cursor c = null;
		ContentValues values = new ContentValues();
		values.clear();
		values.put(testNumberListColumn, gId);
		try {
			dbLock.lock();
			SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
			String[] columns = new String[] { testNumberListColumn };
			// TestNetRank rows are keyed by the InfoTable column, not DataBaseType. Same
			// update-or-insert as saveTestNumberList.
			String selections = infoTableName + "=" + dbCatg;
			c = db.query("TestNetRank", columns, selections, null, null, null, null);

			if (c != null) {
				c.moveToFirst();
			}
			if (c.getCount() != 0) {
				db.update("TestNetRank", values, selections, null);
			} else {
				values.clear();
				values.put(infoTableName, dbCatg);
				values.put(testNumberListColumn, gId);
				db.insert("TestNetRank", null, values);
			}
		} catch (Exception e) {
			LogUtils.logException("UpdateTestNetRank", e);
		} finally {
			if (c != null) {
				c.close();
			}
			dbLock.unlock();
		}
		return true;
	}

	/**
	 * 更新信用值时间
	 */
	public static int updateCreditTime(Context context, int catg) {

		ContentValues values = new ContentValues();

		String selections = dataBaseTypeColumn + "=" + catg;

		values.put(creditTimeOneColumn, getCurrentTimeText());
		try {
			dbLock.lock();
			DatabaseHelper datbasehelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = datbasehelper.getWritableDatabase();

			// Update only, with no row created when none matches. The method always returns 0.
			db.update("MemCurIndex", values, selections, null);

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}

		return 0;
	}

	/**
	 * These column names are non-final statics that the SQL above reads at call time. Reassigning
	 * one changes every later query.
	 */
	public static String questionAnswerColumn = "QuestionAnswer";

	public static String questionTypeColumn = "QuestionType";

	public static String questionIdColumn = "QuestionId";

	public static String populateWrongSetColumn = "populateWrongSet";

}
