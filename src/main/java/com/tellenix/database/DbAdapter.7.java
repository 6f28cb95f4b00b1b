package com.tellenix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.tellenix.util.LogUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Sqlite数据库管理类
 * 
 */
public class DbAdapter {

	/*------------------------表名-----------------------*/

	// 记录测试卷基本信息的表名
	public static final String dataBaseTestTable = "DataBaseTest";
	// 记录网络排名信息的表名
	public static String infoTableName = "InfoTable";
	// 保存用户学习时间信息
	public static final String learnTimeTable = "LearnTime";

	/*------------------------字段名-----------------------*/

	// 记录数据库版本的Key
	public static final String dataBaseVersionKey = "DataBaseVersion";
	// 记录理论题号的字段名
	public static final String testIdColumn = "TestID";
	// 记录理论题的字段名
	public static final String testSubjectColumn = "TestSubject";
	public static final String preTestSubjectColumn = "PreTestSubject";
	public static final String commonTestSubjectColumn = "CommonTestSubject";
	// 记录理论题答案的字段名
	public static final String testAnswerColumn = "TestAnswer";
	// 记录a选项的字段名
	public static final String answerAColumn = "AnswerA";
	// 记录b选项的字段名
	public static final String answerBColumn = "AnswerB";
	// 记录c选项的字段名
	public static final String ANSWER_C_COLUMN = "AnswerC";
	// 记录用户选择的答案
	public static String myTestAnswerColumn = "MyTestAnswer";
	// 记录问答题的问题ID
	public static String questionIdColumn = "QuestionId";
	// 记录问答题中理论题的ID
	public static String subQuestionIdColumn = "SubQuestionId";
	// 记录数据库类别的字段名
	public static String dataBaseTypeColumn = "DataBaseType";
	// 记录测试的学习路径的字段名
	public static String curPracticeIndexColumn = "CurPracticeIndex";

	/**
	 * Writers (drops, creates, alters, deletes) take this lock around the helper from getInstance;
	 * the query methods use getHelper and never take it. Each holder unlocks in finally, so a
	 * failed statement never leaves the lock held.
	 */
	public static Lock dbLock = new ReentrantLock();

	/**
	 * 查询笔记表中最新的笔记时间
	 */
	public static Long queryLatestNoteTime(Context context) {

		Cursor cursor = null;
		long qid = 0;
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();

			cursor = db.rawQuery("select Max(TimeDate) from MyNote", null);

			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
					.moveToNext()) {
				// The column name has to match the select expression exactly as written in the
				// query. A max over no rows still returns one row, so this loop runs once.
				qid = cursor.getLong(cursor.getColumnIndex("Max(TimeDate)"));
			}

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Stays 0 when the query fails.
		return qid;
	}

	/**
	 * 按类型(1收藏,2错题,5笔记)查询题号，以逗号分隔返回
	 */
	public static String queryQuestionIdsByType(Context context, int type) {

		Cursor cursor = null;
		String qidList = "";
		try {
			String[] desColumns = { questionIdColumn };
			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			// Only types 1, 2 and 5 pick a table. For any other type the method ends with the
			// empty string.
			if (type == 1) {
				cursor = db.query("MyFavorite",
						desColumns, null, null, null, null, null);
			} else if (type == 2) {
				cursor = db.query("MyWrongSet",
						desColumns, null, null, null, null, null);
			} else if (type == 5) {
				cursor = db.query("MyNote",
						desColumns, null, null, null, null, null);
			}

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				qidList += cursor.getString(cursor
						.getColumnIndex(questionIdColumn));
				// A comma is added only when another row follows. For example, ids 3, 7 and 12
				// give "3,7,12", one id gives "7" and no rows give "".
				cursor.moveToNext();
				if (cursor.isAfterLast() == false) {
					qidList += ",";
				}
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return qidList;
	}



	/**
	 * 按MainTestItem查询题号，以逗号分隔返回
	 */
	public static String queryQuestionIdsByMainItem(Context context, int maintestItem) {

		Cursor cursor = null;
		String qidList = "";
		try {
			String[] desColumn = { questionIdColumn };
			// The id is joined into the where clause as a number, for example "MainTestItem=4".
			String findMainTestItemWhere = "MainTestItem" + "=" + maintestItem;
			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			cursor = db.query(dataBaseTestTable, desColumn,
					findMainTestItemWhere, null, null, null, null);

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				qidList += cursor.getString(cursor
						.getColumnIndex(questionIdColumn));
				// Same joining rule as queryQuestionIdsByType: commas go only between ids, and no
				// rows give the empty string.
				cursor.moveToNext();
				if (cursor.isAfterLast() == false) {
					qidList += ",";
				}
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return qidList;
	}



	/**
	 * 创建所需的数据表
	 *
	 * @param context
	 */
	@Deprecated
	public static void createTables(Context context) {
		dbLock.lock();
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();

			final String tableNoteExist = "MyNote";// 笔记表
			final String tableFavoriteExist = "MyFavorite";// 收藏表
			final String tableWrongSetExist = "MyWrongSet";// 错题集表

			// Each "create table if not exists" leaves an existing table and its rows untouched,
			// so calling this again only adds what is missing.
			final String findMyFavoriteExist = "create table if not exists "
					+ tableFavoriteExist + " (QuestionId integer primary key, "
					+ "MainTestItem int);";
			db.execSQL(findMyFavoriteExist);
			final String findMyNoteTestExist = "create table if not exists "
					+ tableNoteExist + " (QuestionId integer  primary key, "
					+ "MainTestItem integer, MyNote text, TimeDate long, Favorite integer);";
			db.execSQL(findMyNoteTestExist);
			final String findWrongSetExist = "create table if not exists "
					+ tableWrongSetExist
					+ " (QuestionId integer primary key, MainTestItem int);";
			db.execSQL(findWrongSetExist);

			final String findNumberExist = "create table if not exists "
					+ "TestNumber"
					+ " (DataBaseType integer  primary key, TestNumberList text, AllTestNum int);";
			db.execSQL(findNumberExist);

			final String findNetRankTableExist = "create table if not exists "
					+ "UserInfoUpload"
					+ " (QuestionId integer, InfoTable integer, OperFlag integer, MyNote text"
					+ ", primary key (QuestionId, InfoTable));";
			db.execSQL(findNetRankTableExist);

			final String findScheduleTableExist = "create table if not exists "
					+ "TestScheduleUpload"
					+ " (DataBaseType integer, QuestionId integer, SubQuestionId integer, "
					+ "MyTestAnswer text, MyPraticeAnswer text, primary key (QuestionId, SubQuestionId));";
			db.execSQL(findScheduleTableExist);

			// 用来存储学习时间
			final String findLearnTimeTableExist = "create table if not exists "
					+ learnTimeTable
					+ " (ID integer primary key autoincrement"
					+ ", LoginTime long, ExitTime long, ExerciseTime long, ListenTime long, ExerciseID text, ListenID text);";
			db.execSQL(findLearnTimeTableExist);

			// 用来存储网络排名
			final String findTestNetTableExist = "create table if not exists "
					+ "TestNetRank"
					+ " (InfoTable integer primary key"
					+ ", TestNumberList text);";
			db.execSQL(findTestNetTableExist);

			final String findStarLogTableExist = "CREATE TABLE IF NOT EXISTS "
					+ "EverStarLog(" + "CreateTime long ,"
					+ "HasUpload boolean ," + "LogType VARCHAR, "
					+ "LogBean VARCHAR" + ")";
			db.execSQL(findStarLogTableExist);

			// When MemCurIndex lacks CurPracticeIndex the table is dropped and rebuilt, so every
			// stored row in it is lost. Otherwise it is left alone.
			if (!tableHasColumn(context, "MemCurIndex", curPracticeIndexColumn)) {
				//如果没有这个字段，重新建表。
				db.execSQL("DROP TABLE IF EXISTS " + "MemCurIndex");
				// 存储当前记忆试卷
				final String memCurIndexTableExist = "create table if not exists "
						+ "MemCurIndex"
						+ " ("
						+ dataBaseTypeColumn
						+ " integer  primary key,"
						+ "DataBaseTypeName text,  CurTestIndex text, "
						+ curPracticeIndexColumn
						+ " text, CreditOne text, CreditTimeOne text, "
						+ "CreditTwo text, CreditTimeTwo text, "
						+ "CreditThree text, CreditTimeThree text, "
						+ "CreditFour text, CreditTimeFour text, "
						+ "CreditFive text, CreditTimeFive text, "
						+ "CreditSix text, CreditTimeSix text, "
						+ "CreditSeven text, CreditTimeSeven text, "
						+ "NetWorkingRanking text,"
						+ "LearningProgress text, ElapseTime text, "
						+ "CreditPosition text, lastCredit text, heapTime text, "
						+ "evenCredit text" + "MemBackup_2 text, "
						+ "MemBackup_3 text,  MemBackup_4 text,  "
						+ "MemBackup_5 text, MemBackup_6 text);";
				db.execSQL(memCurIndexTableExist);
			}

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}

	}


	/**
	 * 查询上传答案表中所有不同的试题类型
	 *
	 * @param context
	 *            上下文
	 * @return 试题类型列表
	 */
	public static List<String> queryDistinctDataBaseTypes(Context context) {

		List<String> dataBaseTypeList = new ArrayList<String>();

		Cursor cursor = null;

		try {
			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			cursor = db.rawQuery("select distinct " + dataBaseTypeColumn
					+ " from " + "TestScheduleUpload", null);

			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
					.moveToNext()) {
				// The type is read as a long and returned as its decimal text. For example, a
				// stored 12 becomes "12".
				String strDbType = Long.toString(cursor
						.getLong(cursor.getColumnIndex(dataBaseTypeColumn)));
				dataBaseTypeList.add(strDbType);
			}

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return dataBaseTypeList;
	}

	/**
	 * 为导航标识获取题号列表
	 *
	 * @param context
	 *            上下文
	 * @param infoTable
	 *            用户信息表的类型
	 * @return 题号列表
	 */
	public static String queryTestNumberListFromNetRank(Context context,
			int infoTable) {
		Cursor cursor = null;

		String testNumberList = "";
		try {
			String[] desColumn = { "TestNumberList" };
			// infoTableName is used here as the column name, so the clause reads "InfoTable = n".
			String searchStr = infoTableName + " = " + infoTable;

			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			cursor = db
					.query("TestNetRank", desColumn, searchStr, null, null, null, null);

			if (null != cursor)
				cursor.moveToFirst();

			/**
			 * 要判断下数据库里无数据的情况
			 */
			if (cursor.getCount() != 0) {
				testNumberList = cursor.getString(cursor
						.getColumnIndex("TestNumberList"));
			}
		} catch (Exception e) {
			LogUtils.logException("GetTestListNumFromNetRank", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return testNumberList;
	}

	/**
	 * 清空分数导航表里的所有数据，表本身保留
	 *
	 * @param context
	 *            上下文
	 * @param infoTable
	 *            未使用
	 * @return 总是true
	 */
	public static boolean clearNetRank(Context context, int infoTable) {
		boolean result = true;
		dbLock.lock();
		try {

			DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();

			// 使用清空表的方式清空所有的内容
			dbWriter.delete("TestNetRank", null, null);
		} catch (Exception e) {
			result = true;
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}
		return result;
	}

	/**
	 * 查询题目所属的MainTestItem
	 *
	 * @param context
	 *            上下文
	 * @param questionId
	 *            题号
	 * @return MainTestItem，查不到时为0
	 */
	public static int queryMainTestItem(Context context, int questionId) {
		Cursor cursor = null;

		int mainTestItem = 0;
		try {
			String[] desColumn = new String[] { "MainTestItem" };
			// Only the first matching row is used. When nothing matches, 0 is returned.
			String whereStr = questionIdColumn + " = " + questionId;

			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			cursor = db.query(dataBaseTestTable, desColumn, whereStr, null, null,
					null, null);

			if (null != cursor)
				cursor.moveToFirst();

			/**
			 * 要判断下数据库里无数据的情况
			 */
			if (cursor.getCount() != 0) {
				mainTestItem = cursor.getInt(cursor
						.getColumnIndex("MainTestItem"));
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return mainTestItem;
	}

	/**
	 * 在DataBaseTest表中加入NotesNum、WrongsNum、AllDosNum和AllFavoritesNum列
	 *
	 * @param context
	 */
	public static void addDataBaseTestColumns(Context context) {

		dbLock.lock();
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();
			String addNotesNumColumn = "alter table " + dataBaseTestTable
					+ " add NotesNum integer";
			String addWrongsNumColumn = "alter table " + dataBaseTestTable
					+ " add WrongsNum integer";
			String addAllDosNumColumn = "alter table " + dataBaseTestTable
					+ " add AllDosNum integer";
			String addAllFavoritesNumColumn = "alter table " + dataBaseTestTable
					+ " add AllFavoritesNum integer";
			// The ALTERs run in order, and the first one that throws ends the batch. Each later
			// column is therefore added only when every earlier ALTER succeeded, for instance only
			// when NotesNum did not exist yet.
			dbWriter.execSQL(addNotesNumColumn);
			dbWriter.execSQL(addWrongsNumColumn);
			dbWriter.execSQL(addAllDosNumColumn);
			dbWriter.execSQL(addAllFavoritesNumColumn);
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}
	}

	/**
	 * 查询数据库中的前一次用户做过的选择
	 *
	 * @param context
	 *            上下文
	 * @param dataBaseType
	 *            数据库类型
	 * @return 用户答案记录
	 */
	public static List<AnswerRecord> queryTestSchedules(Context context,
			int dataBaseType) {
		List<AnswerRecord> testSchedule = new ArrayList<AnswerRecord>();

		Cursor cursor = null;

		try {
			String[] desColumns = { questionIdColumn, subQuestionIdColumn,
					myTestAnswerColumn };
			// Matches only the given type, for example "DataBaseType=2".
			String whereMyTest = "" + dataBaseTypeColumn + "=" + dataBaseType;

			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			cursor = db.query("TestScheduleUpload", desColumns, whereMyTest,
					null, null, null, null);

			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
					.moveToNext()) {
				AnswerRecord answerRecord = new AnswerRecord();
				answerRecord.questionId = String.valueOf(cursor.getInt(cursor
						.getColumnIndex(questionIdColumn)));
				int iSubQuestionId;

				iSubQuestionId = cursor.getInt(cursor
						.getColumnIndex(subQuestionIdColumn));
				// A SubQuestionId of 0 is reported as the empty string, and any other value as its
				// decimal text.
				if (iSubQuestionId == 0)
					answerRecord.subQuestionId = "";
				else
					answerRecord.subQuestionId = String.valueOf(cursor.getInt(cursor
							.getColumnIndex(subQuestionIdColumn)));
				// The answer text is passed on as stored, including a null.
				String strMyTestAnswer = cursor.getString(cursor
						.getColumnIndex(myTestAnswerColumn));
				answerRecord.myTestAnswer = strMyTestAnswer;
				testSchedule.add(answerRecord);
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return testSchedule;
	}

	/**
	 * 在TestNumber表中加入AllTestNum列
	 *
	 * @param context
	 *            上下文
	 */
	public static void addTestNumberColumn(Context context) {

		dbLock.lock();
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();
			String addAllTestNumColumn = "alter table " + "TestNumber"
					+ " add AllTestNum integer";
			// Throws when AllTestNum already exists. The exception is only logged.
			dbWriter.execSQL(addAllTestNumColumn);

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}
	}

	/**
	 * 查询待上传的答案记录条数
	 *
	 * @param context
	 *            应用上下文
	 * @return 上传的试题条数
	 */
	public static int getUploadTestScheduleCount(Context context) {
		String[] desColumns = { questionIdColumn };
		Cursor cursor = null;
		int iCount = 0;
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			// Counts every pending row across all types, not only one DataBaseType.
			cursor = db.query("TestScheduleUpload", desColumns, null, null,
					null, null, null);
			if (cursor == null)
				iCount = 0;
			else
				iCount = cursor.getCount();
		} catch (Exception e) {
			LogUtils.logException("GetUploadTestScheduleCount", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return iCount;
	}

	/**
	 * 删除数据库中提交成功的选择的内容
	 *
	 * @param context
	 *            上下文
	 * @param dataBaseType
	 *            数据库类型
	 * @return boolean值
	 */
	public static boolean deleteTestSchedules(Context context, int dataBaseType) {
		// Only rows of this type are removed. Rows of other types stay queued.
		String whereMyTest = "" + dataBaseTypeColumn + "=" + dataBaseType;

		dbLock.lock();
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();
			dbWriter.delete("TestScheduleUpload", whereMyTest, null);
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}

		return true;
	}

	/**
	 * 删除并重建用户信息相关的表
	 *
	 * @param context
	 *            上下文
	 */
	public static void resetUserTables(Context context) {
		dbLock.lock();
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();
			// All five tables are dropped before any is created; the "if not exists" creates below
			// then always build empty tables. These schemas repeat the ones in createTables and
			// must stay in step with them.
			dbWriter.execSQL("DROP TABLE IF EXISTS " + "MyFavorite");
			dbWriter.execSQL("DROP TABLE IF EXISTS " + "MyNote");
			dbWriter.execSQL("DROP TABLE IF EXISTS " + "MyWrongSet");
			dbWriter.execSQL("DROP TABLE IF EXISTS " + "UserInfoUpload");
			dbWriter.execSQL("DROP TABLE IF EXISTS " + "TestScheduleUpload");

			final String findFavoriteExist = "create table if not exists "
					+ "MyFavorite" + " ("
					+ questionIdColumn + " integer primary key, "
					+ "MainTestItem int);";
			dbWriter.execSQL(findFavoriteExist);
			final String findNoteExist = "create table if not exists "
					+ "MyNote" + " (" + questionIdColumn
					+ " integer  primary key, " + "MainTestItem integer, "
					+ "MyNote text, TimeDate long, Favorite integer);";
			dbWriter.execSQL(findNoteExist);
			final String findWrongSetExist = "create table if not exists "
					+ "MyWrongSet" + " ("
					+ questionIdColumn + " integer primary key, "
					+ "MainTestItem int);";
			dbWriter.execSQL(findWrongSetExist);
			final String findInfoTableExist = "create table if not exists "
					+ "UserInfoUpload"
					+ " (QuestionId integer, InfoTable integer, OperFlag integer, MyNote text"
					+ ", primary key (QuestionId, InfoTable));";
			dbWriter.execSQL(findInfoTableExist);
			final String findScheduleTableExist = "create table if not exists "
					+ "TestScheduleUpload"
					+ " (DataBaseType integer, QuestionId integer, SubQuestionId integer, "
					+ "MyTestAnswer text, MyPraticeAnswer text, primary key (QuestionId, SubQuestionId));";
			dbWriter.execSQL(findScheduleTableExist);

		} catch (Exception e) {
			LogUtils.logException("DelUserInfoData", e);
		} finally {
			dbLock.unlock();
		}
	}

	/**
	 * 查询数据库对应试卷类型下面的试题数
	 *
	 * @param context
	 *            上下文
	 * @param mainTestItem
	 *            试卷类型
	 * @return 试题数目
	 */
	public static long getTestNumByMainItem(Context context, int mainTestItem) {
		long count = 0;
		Cursor cursor = null;
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			// Built as "select count(QuestionId) from DataBaseTest Where MainTestItem = n". The
			// column lookup below relies on that same expression text.
			String mSearch = "select count(" + questionIdColumn
					+ ") from " + dataBaseTestTable + " Where "
					+ "MainTestItem" + " = " + mainTestItem;

			cursor = db.rawQuery(mSearch, null);

			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				// A count query returns exactly one row, so this loop stores a single value.
				count = cursor
						.getLong(cursor.getColumnIndex("count(" + questionIdColumn + ")"));
				cursor.moveToNext();
			}
		} catch (Exception e) {
			LogUtils.logException("GetTestNumByMainTestItem", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * 查询数据库中对应章节 的试题数目
	 *
	 * @param context
	 *            上下文
	 * @param chartperId
	 *            章节ID
	 * @return 试题数
	 */
	public static long getTestNumByChapterId(Context context, int chartperId) {
		long count = 0;
		Cursor cursor = null;
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			// Same form as getTestNumByMainItem, filtered on ChartperId instead of MainTestItem.
			String mSearch = "select count(" + questionIdColumn
					+ ") from " + dataBaseTestTable + " Where "
					+ "ChartperId" + " = " + chartperId;

			cursor = db.rawQuery(mSearch, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				count = cursor
						.getLong(cursor.getColumnIndex("count(" + questionIdColumn + ")"));
				cursor.moveToNext();
			}
		} catch (Exception e) {
			LogUtils.logException("GetTestNumByChapterId", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return count;
	}

	/**
	 * 按章节重建导航题号表TestNumber
	 *
	 * @param context
	 *            上下文
	 */
	public static void rebuildTestNumberTable(Context context) {

		dbLock.lock();
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();

			// 先删除原有的表
			String dropTestNumber = "DROP TABLE IF EXISTS " + "TestNumber";
			// The drop must come first: the create below has no "if not exists" and would fail
			// against an existing TestNumber.
			dbWriter.execSQL(dropTestNumber);

			// 下面是根据所有的题库按章节重新构建表
			String buildTestNumber = "create table "
					+ "TestNumber"
					+ " as select "
					+ "ChartperId"
					+ " as "
					+ dataBaseTypeColumn
					+ ","
					+ "group_concat( "
					+ questionIdColumn
					+ " ) as TestNumberList , count(*) as AllTestNum from "
					+ dataBaseTestTable
					+ " where "
					+ "ChartperId"
					+ " is not null group by " + "ChartperId";

			dbWriter.execSQL(buildTestNumber);

		} catch (Exception e) {
			LogUtils.logException("UpdateTestNumCount", e);
		} finally {
			dbLock.unlock();
		}
	}

}
