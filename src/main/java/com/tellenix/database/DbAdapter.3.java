package com.tellenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import com.tellenix.global.UserInfo;
import com.tellenix.util.LogUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Static helpers over the app database from DatabaseHelper. Failures are logged and reported by
 * return value instead of thrown.
 */
public class DbAdapter {

	public static final String dataBaseTestTable = "DataBaseTest";// 试题表
	public static final String memCurIndexTable = "MemCurIndex";// 记忆当前答题的位置
	public static final String dataBaseVersionKey = "DataBaseVersion";// 数据库版本号
	public static final String answerAColumn = "AnswerA";// A选项
	public static final String testNumberListColumn = "TestNumberList";// 答题的位置
	public static String myTestAnswerColumn = "MyTestAnswer";// 我的考试答案
	public static String myPraticeAnswerColumn = "MyPraticeAnswer";// 我的练习答案
	public static String questionAnswerColumn = "QuestionAnswer";// 正确选项
	public static String questionTypeColumn = "QuestionType";// 试题类型
	public static String questionIdColumn = "QuestionId";// 试题编号
	public static String subQuestionIdColumn = "SubQuestionId";// 小题编号
	public static String favoriteFlagColumn = "FavoriteFlag";// 题目收藏标志,0未收藏，1：收藏
	public static String wrongSetFlagColumn = "WrongSetFlag";// 题目做错标志,0未做错，1：做错
	public static String heapTimeColumn = "heapTime";
	public static String analysisColumn = "Analysis";// 题目分析
	public static String populateWrongSetColumn = "populateWrongSet";// 普遍做错
	public static String populateFavoriteColumn = "populateFavorite";// 普遍收藏
	public static String dataBaseTypeColumn = "DataBaseType";// 数据库分类
	public static String myAnswerColumn = "MyAnswer";// 我的答案
	public static String myNoteColumn = "MyNote";// 笔记内容
	public static String userIdColumn = "UserId";// 用户ID
	public static String userNameColumn = "UserName";// 用户名
	public static String columnPassWord = "PassWord";// 用户密码
	public static String vipLevelColumn = "VIPLevel";// 用户vip等级
	public static String infoTableName = "InfoTable";// 信息表名
	public static String operFlagColumn = "OperFlag";// 执行的操作

	/**
	 * Shared by every write method in this class. The read methods (getHeapTime, getNoteContent,
	 * getQuestionList, tableHasColumn) query without taking it.
	 */
	public static Lock dbLock = new ReentrantLock();

	/**
	 * 
	 * 函数功能：添加到收藏 入口参数：pItem：要添加的题，notify：是否同时记录待上传信息 出口参数：bRet：是否成功
	 */
	public static boolean addFavorite(Context context, StudyRecord pItem,
			boolean notify) {
		if (pItem == null) {
			return false;
		}
		ContentValues args = new ContentValues();
		args.clear();
		args.put(questionIdColumn, pItem.count);// 试题的id
		args.put("MainTestItem", pItem.position);// 收藏的位置
		int iretInsert = 0;
		Cursor cursor = null;
		try {
			dbLock.lock();
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase();
			String[] tempCols = new String[] { questionIdColumn };
			String where = questionIdColumn + "=" + pItem.count;
			cursor = db.query("MyFavorite", tempCols, where, null, null,
					null, null);
			if (cursor != null) {
				cursor.moveToFirst();
			}
			// A question already in MyFavorite is left untouched and no upload record is queued.
			// The method still returns true.
			if (cursor.getCount() == 0) {
				db.insert("MyFavorite", null, args);// 插入一条记录到本地数据库
				iretInsert = 1;
			}

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			// The nested finally releases the lock even if cursor.close throws.
			try {
				if (cursor != null) {
					cursor.close();
				}
			} finally {
				dbLock.unlock();
			}
		}

		// The upload record is queued only after a new row was inserted, and outside the lock.
		// saveUploadInfo takes dbLock again itself.
		if (iretInsert == 1 && notify) {
			UploadRecord info = new UploadRecord();
			info.questionId = pItem.count;
			info.infoTable = 1;
			info.operFlag = 1;
			info.note = "";
			saveUploadInfo(context, info);
		}
		return true;
	}

	/**
	 * 函数功能：保存试题的注释 入口参数：pTag：注释对象 出口参数：bRet：是否成功
	 */
	public static boolean saveNote(Context context, ExamRecord pTag) {
		if (pTag == null) {
			return false;
		}
		ContentValues args = new ContentValues();
		args.clear();
		args.put(myNoteColumn, pTag.tag);// 注释
		args.put("Favorite", pTag.total);// 收藏标志
		args.put("TimeDate", pTag.timestamp);// 时间戳
		String where = questionIdColumn + "=" + pTag.index;
		Cursor cursor = null;
		try {
			dbLock.lock();
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase();
			String[] tempCols = new String[] { myNoteColumn };
			cursor = db.query("MyNote", tempCols, where, null, null, null,
					null);// 查看笔记是否已经存在
			if (cursor != null) {
				cursor.moveToFirst();
			}
			// The update path changes only the note, Favorite and TimeDate columns. The insert
			// path rebuilds args to add QuestionId and a MainTestItem of 0.
			if (cursor.getCount() != 0) {// 已存在则更新
				db.update("MyNote", args, where, null);
			} else {// 不存在则插入新的
				args.clear();
				args.put(questionIdColumn, pTag.index);
				args.put(myNoteColumn, pTag.tag);
				args.put("TimeDate", pTag.timestamp);
				args.put("Favorite", pTag.total);
				args.put("MainTestItem", 0);
				db.insert("MyNote", null, args);
			}

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			try {
				if (cursor != null) {
					cursor.close();
				}
			} finally {
				dbLock.unlock();
			}
		}
		return true;
	}

	/**
	 * 函数功能：保存待上传的用户信息，包括用户笔记、收藏等 入口参数：pUser：上传用户信息的对象 出口参数：bRet：是否成功
	 */

	public static boolean saveUploadInfo(Context context, UploadRecord pUser) {
		if (pUser == null) {
			return false;
		}
		ContentValues args = new ContentValues();// 保存数据的类似字典的容器
		args.clear();
		args.put(operFlagColumn, pUser.operFlag);// 操作标志
		args.put(myNoteColumn, pUser.note);// 注释
		Cursor cursor = null;
		try {
			dbLock.lock();
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase();// 获得数据库对象
			// Rows are keyed by the pair (QuestionId, InfoTable). The same question can hold one
			// pending row per InfoTable value.
			String where = questionIdColumn + "=" + pUser.questionId + " and "
					+ infoTableName + "=" + pUser.infoTable;
			String[] tempCols = new String[] { questionIdColumn, infoTableName };
			cursor = db.query("UserInfoUpload", tempCols, where, null, null,
					null, null);
			if (cursor != null) {
				cursor.moveToFirst();
			}
			// An existing row keeps its keys, and only OperFlag and the note are overwritten.
			if (cursor.getCount() != 0) {
				db.update("UserInfoUpload", args, where, null);
			} else {
				args.clear();
				args.put(questionIdColumn, pUser.questionId);
				args.put(infoTableName, pUser.infoTable);
				args.put(operFlagColumn, pUser.operFlag);
				args.put(myNoteColumn, pUser.note);
				db.insert("UserInfoUpload", null, args);
			}

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			try {
				if (cursor != null) {
					cursor.close();
				}
			} finally {
				dbLock.unlock();
			}
		}

		return true;
	}

	/**
	 * 函数功能：更新笔记的时间戳 入口参数：hashCodes，以逗号分隔的试题编号，timeDate，新的时间戳
	 * 出口参数：bRet：是否成功
	 */
	public static boolean updateNoteTime(Context context, String hashCodes,
			Long timeDate) {
		ContentValues args = new ContentValues();// 保存数据的类似字典的容器
		args.clear();
		args.put("TimeDate", timeDate);// 时间戳
		try {
			// A null hashCodes throws here after the lock is taken. The catch logs it, finally
			// still unlocks, and the method returns true.
			dbLock.lock();
			// Ids are split on commas, trimmed and bound one per placeholder. For "12, 15,20" the
			// clause is "QuestionID in (?,?,?)" with the arguments "12", "15", "20".
			String[] ids = hashCodes.split(",");
			StringBuilder placeholders = new StringBuilder();
			for (int i = 0; i < ids.length; i++) {
				ids[i] = ids[i].trim();
				if (i > 0) {
					placeholders.append(",");
				}
				placeholders.append("?");
			}
			String where = " QuestionID in (" + placeholders + ")";
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase();// 获得数据库对象
			db.update("MyNote", args, where, ids);
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}
		return true;
	}

	/**
	 * 函数功能：保存用户答题情况到待上传表，kc为0时保存考试答案，否则保存练习答案
	 */
	public static boolean saveSchedule(Context context,
			List<AnswerRecord> testList, int kc) {
		if (testList == null || testList.size() == 0) {
			return false;
		}
		SQLiteDatabase database = null;
		try {
			dbLock.lock();
			database = DatabaseHelper.getInstance(context)
					.getWritableDatabase();
			// All rows go in one transaction. If any row throws, for example from Integer.parseInt
			// on a non-numeric id, setTransactionSuccessful is skipped and endTransaction rolls
			// back every row of this call.
			database.beginTransaction();
			int length = testList.size();
			for (int index = 0; index < length; index++) {
				SQLiteStatement statement = null;
				// kc 0 writes the answer to MyTestAnswer and any other value writes it to
				// MyPraticeAnswer. The ids and type are concatenated into the SQL, so a new
				// statement is compiled for every row.
				if (kc == 0) {
					String sql = "insert or replace into TestScheduleUpload("
							+ questionIdColumn + "," + subQuestionIdColumn
							+ "," + dataBaseTypeColumn + ","
							+ myTestAnswerColumn + ")" + "values ("
							+ Integer.parseInt(testList.get(index).getQuestionId())
							+ ","
							+ Integer.parseInt(testList.get(index).getSubQuestionId())
							+ ","
							+ testList.get(index).getDataBaseType() + ",?)";
					statement = database.compileStatement(sql);
				} else {
					String sql = "insert or replace into TestScheduleUpload("
							+ questionIdColumn + "," + subQuestionIdColumn
							+ "," + dataBaseTypeColumn + ","
							+ myPraticeAnswerColumn + ")" + "values ("
							+ Integer.parseInt(testList.get(index).getQuestionId())
							+ ","
							+ Integer.parseInt(testList.get(index).getSubQuestionId())
							+ ","
							+ testList.get(index).getDataBaseType() + ",?)";
					statement = database.compileStatement(sql);
				}
				// 答案作为参数绑定，而不是拼接到SQL中
				statement.bindString(1, String.valueOf(testList.get(index).getAnswer()));
				statement.execute();
				statement.clearBindings();
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			database.endTransaction();
			dbLock.unlock();
		}
		return true;
	}

	/**
	 * 函数功能：保存用户信息 入口参数：info:用户信息 出口参数：bRet：是否成功
	 */
	public static boolean saveUserInfo(UserInfo info, Context context) {
		try {
			dbLock.lock();
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase(); // 获得数据库对象
			ContentValues args = new ContentValues();
			args.clear();
			args.put(userNameColumn, info.getPhoneNum());// 设置用户名
			args.put(columnPassWord, info.getPassword());// 设置密码
			args.put(vipLevelColumn, info.getVIPLevel());// 设置登陆结果（VIP级别）
			// Only the row with UserId 1 is updated. If that row does not exist, nothing is
			// written and no error is raised.
			String where = userIdColumn + "=1";
			db.update("UserInfo", args, where, null);
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
			return false;
		} finally {
			dbLock.unlock();
		}

		return false;
	}

	/**
	 * 函数功能：保存用户密码 入口参数：password:用户密码 出口参数：bRet：是否成功
	 */
	@Deprecated
	public static boolean savePassword(String password, Context context) {
		try {
			dbLock.lock();
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase(); // 获得数据库对象
			ContentValues args = new ContentValues();
			args.clear();
			args.put(columnPassWord, password);// 设置密码
			String where = userIdColumn + "=1";
			// Same single-row target as saveUserInfo, writing only the password column.
			db.update("UserInfo", args, where, null);
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
			return true;
		} finally {
			dbLock.unlock();
		}

		return true;
	}

	public static int getHeapTime(Context context, int subjectId) {
		Cursor cursor = null;
		int heapTime;
		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context)
					.getReadableDatabase();
			String where = dataBaseTypeColumn + "=" + subjectId;
			String tempCols[] = new String[] { heapTimeColumn };
			cursor = db.query(memCurIndexTable, tempCols, where, null, null,
					null, null);
			// No row for this subject gives 0. Any exception also gives 0.
			if ((null != cursor) && (cursor.getCount() == 0)) {
				heapTime = 0;
			} else {
				cursor.moveToFirst();
				heapTime = cursor.getInt(cursor.getColumnIndex(heapTimeColumn));
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
			heapTime = 0;
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return heapTime;
	}

	/**
	 * 重新设置当前答题位置
	 * 
	 * @param context
	 * @param databaseType
	 *            题目所在的数据库
	 */
	public static int rescheduleTest(Context context, int databaseType,
			String schedule) {
		int nowPos = getCreditPosition(context, databaseType);// 当前位置
		// The last argument is nowPos % 7 + 1. For a non-negative position it lies in 1..7, so
		// position 10 gives "4". The method always returns 0.
		updateMemCurIndex(context, databaseType, nowPos, schedule, ""
				+ (nowPos % 7 + 1));
		return 0;
	}

	/**
	 * 获得笔记的内容
	 * 
	 * @param index
	 *            试题编号
	 * @return 笔记的内容
	 */
	public static String getNoteContent(int index, Context context) {
		String noteContent = "";
		Cursor cursor = null;
		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context)
					.getReadableDatabase();
			String where = questionIdColumn + "=" + index;
			String[] noteColumn = new String[] { myNoteColumn };
			cursor = db.query("MyNote", noteColumn, where, null, null, null,
					null);
			if (cursor != null) {
				cursor.moveToFirst();
			}
			// A question with no note row returns the empty string. A row whose note is NULL
			// returns null.
			if (cursor.getCount() != 0) {
				noteContent = cursor.getString(cursor.getColumnIndex(myNoteColumn));// 获得当前的笔记
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return noteContent;
	}

	/**
	 * 函数功能：获取一系列带标志的试题(收藏，错题，普遍收藏，普遍做错，笔记)
	 * 
	 * 入口参数：IndexType，为1时查询试题表，否则不查询；type，1：收藏，2：错题，3：普遍收藏，4：普遍做错，其他：笔记
	 * 
	 * 每道题表示为 #QuestionId#DataBaseType#@TestSubject@QuestionAnswer@AnswerA@AnswerB@AnswerC
	 * 接着是 AnswerD@AnswerE@FavoriteFlag@WrongSetFlag@MyAnswer@MyNote@Analysis@PreTestSubject@CommonTestSubject
	 * 
	 * 返回值：result,试题列表
	 */
	public static List<String> getQuestionList(Context context, int IndexType,
			int type) {
		List<String> result = new ArrayList<String>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context)
					.getReadableDatabase();
			String[] cols = new String[] { "TestID", "CommonTestSubject",
					"PreTestSubject", "TestSubject", questionIdColumn,
					answerAColumn, "AnswerB", "AnswerC", "AnswerD",
					"AnswerE", questionAnswerColumn, questionTypeColumn,
					dataBaseTypeColumn, myAnswerColumn, favoriteFlagColumn,
					wrongSetFlagColumn, populateFavoriteColumn,
					populateWrongSetColumn, myNoteColumn, analysisColumn };
			String reference;
			// type 1 selects favorites, 2 wrong answers, 3 popular favorites and 4 popular wrong
			// answers. Any other value falls back to MyNoteFlag=1.
			if (type == 1) {
				reference = "FavoriteFlag=1";
			} else if (type == 2) {
				reference = "WrongSetFlag=1";
			} else if (type == 3) {
				reference = "populateFavorite=1";
			} else if (type == 4) {
				reference = "populateWrongSet=1";
			} else {
				reference = "MyNoteFlag=1";
			}
			// Only IndexType 1 runs a query. With any other value the cursor stays null, the
			// moveToFirst call below throws, the catch logs it, and the caller gets an empty list.
			if (IndexType == 1) {
				cursor = db.query(dataBaseTestTable, cols, reference, null,
						null, null, null);
			} else {
				cursor = null;
			}
			// 获取数据
			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				StringBuilder tempInfo = new StringBuilder();
				// Each row becomes "#QuestionId#DataBaseType#@" and then 15 fields joined by "@",
				// in a different order from cols. A NULL column is appended as the text "null".
				tempInfo.append("#")
						.append(cursor.getString(cursor
								.getColumnIndex(questionIdColumn)))
						.append("#")
						.append(cursor.getString(cursor
								.getColumnIndex(dataBaseTypeColumn)))
						.append("#@")
						.append(cursor.getString(cursor
								.getColumnIndex("TestSubject")))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex(questionAnswerColumn)))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex(answerAColumn)))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex("AnswerB")))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex("AnswerC")))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex("AnswerD")))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex("AnswerE")))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex(favoriteFlagColumn)))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex(wrongSetFlagColumn)))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex(myAnswerColumn)))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex(myNoteColumn)))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex(analysisColumn)))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex("PreTestSubject")))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex("CommonTestSubject")));
				result.add(tempInfo.toString());
				cursor.moveToNext();
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return result;
	}

	public static boolean tableHasColumn(Context context, String tableName,
			String columnName) {
		Cursor cursor = null;
		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context)
					.getReadableDatabase();
			// Reads the CREATE TABLE text that SQLite stores for the table. A missing table gives
			// no row and false.
			cursor = db.rawQuery("select sql from sqlite_master where type='table' and name=?",
					new String[] { tableName });
			if (cursor.moveToNext()) {
				String sql = cursor.getString(0);
				// Plain substring test on that text. Any occurrence counts, including inside a
				// longer column name or the table name itself.
				if (sql.contains(columnName)) {
					return true;
				}
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}

	/**
	 * Inserts initialValues exactly as given. Errors are only logged, and the caller gets no
	 * result.
	 */
	public static void insertRanking(ContentValues initialValues, Context context) {
		try {
			dbLock.lock();
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase(); // 获得数据库对象
			db.insert("MyRanking", null, initialValues);
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}
	}

}
