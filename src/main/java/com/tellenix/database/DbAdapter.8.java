package com.tellenix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.UserLearnTime;
import com.tellenix.enumerate.TopicType;
import com.tellenix.util.LogUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DbAdapter {
	public static final String testScheduleUploadTable = "TestScheduleUpload";
	public static final String dataBaseTestTable = "DataBaseTest";
	public static final String answerAColumn = "AnswerA";
	public static final String ANSWER_C_COLUMN = "AnswerC";
	public static final String ANSWER_D_COLUMN = "AnswerD";
	public static final String ANSWER_E_COLUMN = "AnswerE";
	public static final String ANALYSIS_COLUMN = "Analysis";
	public static final String TEST_ANSWER_OPTION = "TestAnswerOption";
	public static final String testNumberListColumn = "TestNumberList";
	public static String myTestAnswerColumn = "MyTestAnswer";
	public static String myPracticeAnswerColumn = "MyPraticeAnswer";
	public static String questionAnswerColumn = "QuestionAnswer";
	public static String questionTypeColumn = "QuestionType";
	public static String questionIdColumn = "QuestionId";
	public static String subQuestionIdColumn = "SubQuestionId";
	public static String myNoteColumn = "MyNote";
	private Context context;
	/**
	 * This lock is shared by every DbAdapter writer. The read methods here do not take it.
	 */
	public static Lock dbLock = new ReentrantLock();
	
	
	/**
	 * 将本次学习时间记录插入数据库
	 * 
	 * @param context
	 */
	public static void insertLearnTime(Context context){
		try {
			// The finally block releases the lock on every path, including errors that are only
			// logged.
			dbLock.lock();
			DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase sqliteDB = mDatabaseHelper.getWritableDatabase();
			String ExerciseID = UserLearnTime.ExerciseID;
			// TextUtils.isEmpty is true for both null and "", so the ID columns never receive null
			// or empty text from these methods.
			if (TextUtils.isEmpty(ExerciseID)) {
				ExerciseID = "0";
			}
			String ListenID = UserLearnTime.ListenID;
			if (TextUtils.isEmpty(ListenID)) {
				ListenID = "0";
			}
			// The four time values are written into the SQL text. Only the two IDs are bound as
			// parameters. Errors are logged and swallowed, so the caller gets no signal that the
			// insert failed.
			sqliteDB.execSQL("insert into LearnTime(LoginTime,ExitTime,ExerciseTime,ListenTime,ExerciseID,ListenID)"
					+ "values ("
					+ UserLearnTime.LoginTime
					+ ","
					+ UserLearnTime.ExitTime
					+ ","
					+ UserLearnTime.ExerciseTime
					+ ","
					+ UserLearnTime.ListenTime
					+ ",?,?)",
					new Object[] { ExerciseID, ListenID });
		} catch (Exception e) {
			LogUtils.logException("InsertLearnTime", e);
		}finally{
			dbLock.unlock();
		}
	}
	/**
	 * 插入一条学习时间记录
	 * 
	 */
	public static void insertLearnTimeRecord(Context context){
		// Same statement as insertLearnTime, including its log tag.
		try {
			dbLock.lock();
			DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase sqliteDB = mDatabaseHelper.getWritableDatabase();
			String ExerciseID = UserLearnTime.ExerciseID;
			if (TextUtils.isEmpty(ExerciseID)) {
				ExerciseID = "0";
			}
			String ListenID = UserLearnTime.ListenID;
			if (TextUtils.isEmpty(ListenID)) {
				ListenID = "0";
			}
			sqliteDB.execSQL("insert into LearnTime(LoginTime,ExitTime,ExerciseTime,ListenTime,ExerciseID,ListenID)"
					+ "values ("
					+ UserLearnTime.LoginTime
					+ ","
					+ UserLearnTime.ExitTime
					+ ","
					+ UserLearnTime.ExerciseTime
					+ ","
					+ UserLearnTime.ListenTime
					+ ",?,?)",
					new Object[] { ExerciseID, ListenID });
		} catch (Exception e) {
			LogUtils.logException("InsertLearnTime", e);
		}finally{
			dbLock.unlock();
		}
	}
	
	/**
	 * 根据ID删除一条学习时间记录
	 * 
	 * @param ID
	 */
	public static void deleteLearnTimeById(Context context , int ID){
		// ID is an int, so the where clause is always a plain number. An ID with no row deletes
		// nothing.
		String where = "ID="+ ID;
		try {
			dbLock.lock();
			DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase sqliteDB = mDatabaseHelper.getWritableDatabase();
			sqliteDB.delete("LearnTime", where, null);		
		} catch (Exception e) {
			LogUtils.logException("DeleteLearnTimeByID", e);
		}finally{
			dbLock.unlock();
		}
	}
	/**
	 * 修改最后一条记录
	 * 
	 */
	public static void updateLastLearnTime(Context context){
		try {
			dbLock.lock();
			DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase sqliteDB = mDatabaseHelper.getWritableDatabase();
			String ExerciseID = UserLearnTime.ExerciseID;
			if (TextUtils.isEmpty(ExerciseID)) {
				ExerciseID = "0";
			}
			String ListenID = UserLearnTime.ListenID;
			if (TextUtils.isEmpty(ListenID)) {
				ListenID = "0";
			}
			// Only the row with the largest ID is changed. On an empty table max(ID) is null, no
			// row matches, and nothing is inserted.
			sqliteDB.execSQL(" update   LearnTime set "
					+ "LoginTime = " + UserLearnTime.LoginTime 
					+ ",ExitTime = "+ UserLearnTime.ExitTime
					+",ExerciseTime = " + UserLearnTime.ExerciseTime 
					+ ",ListenTime = " + UserLearnTime.ListenTime
					+ ",ExerciseID =?"
					+ ",ListenID = ?"
					+" where ID = (select max(ID) from LearnTime ) ;",
					new Object[] { ExerciseID, ListenID });
		} catch (Exception e) {
			LogUtils.logException("updateLearnTimeLastLine", e);
		}finally{
			dbLock.unlock();
		}
	}
	/**
	 * 获得全部学习时间记录
	 * 
	 */
	public static List<LearnTimeRecord> getAllLearnTimes(Context context){
		List<LearnTimeRecord> lists = new ArrayList<LearnTimeRecord>();
		
		Cursor cur = null;
		String sql = "select ID,LoginTime ,ExitTime ,ExerciseTime ,ListenTime ,ExerciseID ,ListenID from LearnTime";
		try {
			// Reads go through getHelper rather than getInstance and run without dbLock.
			SQLiteDatabase sqliteDB = DatabaseHelper.getHelper(context).getReadableDatabase();
			cur = sqliteDB.rawQuery(sql, null);
			// On an empty table moveToFirst fails and isAfterLast is true, so an empty list is
			// returned.
			for (cur.moveToFirst();!cur.isAfterLast() ;cur.moveToNext()) {
				LearnTimeRecord record = new LearnTimeRecord();
				record.id = cur.getInt(0);
				record.loginTime = cur.getLong(1);
				record.exitTime = cur.getLong(2);
				record.exerciseTime = cur.getLong(3);
				record.listenTime = cur.getLong(4);
				record.exerciseId = cur.getString(5);
				record.listenId = cur.getString(6);
				lists.add(record);
			}
		} catch (Exception e) {
			LogUtils.logException("GetAllLearnTime", e);
		}finally{
			if (cur!=null) {
				cur.close();
			}
		}
		return lists;
	}
	/**
	 * 获得最后一条记录
	 * 
	 */
	public static LearnTimeRecord getLastLearnTime(Context context){
		Cursor cur = null;
		// With "select *", the positions read below follow the column order of the table
		// definition: ID, LoginTime, ExitTime, ExerciseTime, ListenTime, ExerciseID, ListenID.
		String sql = " select * from LearnTime where ID = ( select max(ID) from  LearnTime);";
		LearnTimeRecord record = null;
		try {
			SQLiteDatabase sqliteDB = DatabaseHelper.getHelper(context).getReadableDatabase();
			cur = sqliteDB.rawQuery(sql, null);
			if (cur.moveToNext()) {
				record = new LearnTimeRecord();
				record.id = cur.getInt(0);
				record.loginTime = cur.getLong(1);
				record.exitTime = cur.getLong(2);
				record.exerciseTime = cur.getLong(3);
				record.listenTime = cur.getLong(4);
				record.exerciseId = cur.getString(5);
				record.listenId = cur.getString(6);
			}
		} catch (Exception e) {
			LogUtils.logException("getLearnTimeLastLine", e);
		}finally{
			if (cur!=null) {
				cur.close();
			}
		}
		// This is null when the table is empty or the query fails.
		return record;
	}
	

	/**
	 * 如果LearnTime表不存在则创建
	 * 
	 * @param context
	 */
	@Deprecated
	public static void createLearnTimeTable(Context context) {
		try {
			dbLock.lock();
			DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase sqliteDB = mDatabaseHelper.getWritableDatabase();
			// With autoincrement, IDs are never reused, so max(ID) is always the most recently
			// inserted row. SQLite gives the "long" columns NUMERIC affinity.
			String mString = "create table if not exists LearnTime (ID integer primary key autoincrement, LoginTime long, ExitTime long, ExerciseTime long, ListenTime long, ExerciseID text, ListenID text);";
			sqliteDB.execSQL(mString);
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		}finally{
			dbLock.unlock();
		}
	}
	
	/**
	 * Builds the topic list for one screen. Numbering continues from nMyExamCount, and rows are
	 * ordered by question type, then question ID. On any database error the list built so far is
	 * returned.
	 */
	public List<TopicEntity> loadTopics(int chapterId, int mode, int nMyExamCount) {
		List<TopicEntity> mList = new ArrayList<TopicEntity>();
		
		String sql;
		// 1: 收藏, 2: 错题, 5: 笔记, 3/4: 按题号列表, 其他: 按章节题号列表
		if (mode == 1) {
			// A chapterId of 0 means no chapter filter. Any other value is compared with
			// MainTestItem.
			if (chapterId == 0) {
				// Every mode selects the same columns: the DataBaseTest row, the note, and
				// MyFavorite.QuestionId aliased as MyFavorite. That alias is null where the
				// question is not favorited. The cursor reads below depend on this shared shape.
				// Each INNER or LEFT join repeats a question once per matching row in the joined
				// table.
				sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+" FROM " + dataBaseTestTable +" INNER JOIN MyFavorite ON "+dataBaseTestTable+"."+questionIdColumn+"=MyFavorite."+questionIdColumn
						+" LEFT JOIN MyNote ON "+dataBaseTestTable+"."+questionIdColumn+"=MyNote."+questionIdColumn
						+ " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable
						+ "." + questionIdColumn + "  ASC";
			} else {
				sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+" FROM " + dataBaseTestTable +" INNER JOIN MyFavorite ON "+dataBaseTestTable+"."+questionIdColumn+"=MyFavorite."+questionIdColumn
						+" LEFT JOIN MyNote ON "+dataBaseTestTable+"."+questionIdColumn+"=MyNote."+questionIdColumn
						+ " WHERE " + dataBaseTestTable + ".MainTestItem = " + chapterId
						+ " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable
						+ "." + questionIdColumn + "  ASC";
			}
		} else if (mode == 2) {
			if (chapterId == 0) {
				sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+ " FROM " + dataBaseTestTable 
						+ " INNER JOIN MyWrongSet" 
						+ " ON " +dataBaseTestTable+"."+questionIdColumn
						+"=MyWrongSet."+questionIdColumn
						+" LEFT JOIN MyNote ON "+dataBaseTestTable+"."+questionIdColumn
						+"=MyNote."+questionIdColumn
						+" LEFT JOIN MyFavorite ON "+dataBaseTestTable
						+"."+questionIdColumn+"=MyFavorite."+questionIdColumn
						+ " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable
						+ "." + questionIdColumn + "  ASC";
			} else {
				sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+ " FROM " + dataBaseTestTable 
						+ " INNER JOIN MyWrongSet" 
						+ " ON " +dataBaseTestTable+"."+questionIdColumn
						+"=MyWrongSet."+questionIdColumn
						+" LEFT JOIN MyNote ON "+dataBaseTestTable+"."+questionIdColumn
						+"=MyNote."+questionIdColumn
						+" LEFT JOIN MyFavorite ON "+dataBaseTestTable
						+"."+questionIdColumn+"=MyFavorite."+questionIdColumn
						+ " WHERE " + dataBaseTestTable + ".MainTestItem = " + chapterId
						+ " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable
						+ "." + questionIdColumn + "  ASC";
			}
		} else if (mode == 3) {
			// The returned text is spliced into the IN list as-is, so it must be a comma-separated
			// list of question IDs.
			String nowIDList = "("
					+ DbAdapter.queryTestNumberListFromNetRank(context, 1) + ")";
			sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+" FROM " + dataBaseTestTable 
						+" LEFT JOIN MyFavorite" 
						+" ON "+dataBaseTestTable+"."+questionIdColumn
						+"=MyFavorite."+questionIdColumn
						+" LEFT JOIN MyNote ON "+dataBaseTestTable+"."+questionIdColumn+"=MyNote."+questionIdColumn
						+ " WHERE " + dataBaseTestTable + "." + questionIdColumn + " in " + nowIDList + " ORDER BY "
						+ dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable + "." + questionIdColumn
						+ "  ASC";
		} else if (mode == 4) {
			String nowIDList = "("
					+ DbAdapter.queryTestNumberListFromNetRank(context, 2) + ")";
			sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+" FROM " + dataBaseTestTable 
						+" LEFT JOIN MyFavorite" 
						+" ON "+dataBaseTestTable+"."+questionIdColumn
						+"=MyFavorite."+questionIdColumn
						+" LEFT JOIN MyNote ON "+dataBaseTestTable+"."+questionIdColumn+"=MyNote."+questionIdColumn
						+ " WHERE " + dataBaseTestTable + "." + questionIdColumn + " in " + nowIDList + " ORDER BY "
						+ dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable + "." + questionIdColumn
						+ "  ASC";
		} else if (mode == 5) {
			if (chapterId == 0) {
				sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+" FROM " + dataBaseTestTable 
						+" INNER JOIN MyNote" 
						+" ON "+dataBaseTestTable+"."+questionIdColumn
						+"=MyNote."+questionIdColumn
						+" LEFT JOIN MyFavorite ON "+dataBaseTestTable+"."+questionIdColumn+"=MyFavorite."+questionIdColumn
						+ " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable
						+ "." + questionIdColumn + "  ASC";
			} else {
				sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+" FROM " + dataBaseTestTable 
						+" INNER JOIN MyNote" 
						+" ON "+dataBaseTestTable+"."+questionIdColumn
						+"=MyNote."+questionIdColumn
						+" LEFT JOIN MyFavorite ON "+dataBaseTestTable+"."+questionIdColumn+"=MyFavorite."+questionIdColumn
						+ " WHERE " + dataBaseTestTable + ".MainTestItem = " + chapterId
						+ " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable
						+ "." + questionIdColumn + "  ASC";
			}
		} else {
			// Same as modes 3 and 4, but the ID list comes from the chapter's stored test number
			// list.
			String strTestNumberList = "(" + DbAdapter.getTestNumberList(context, chapterId) + ")";
			sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+" FROM " + dataBaseTestTable 
						+" LEFT JOIN MyFavorite" 
						+" ON "+dataBaseTestTable+"."+questionIdColumn
						+"=MyFavorite."+questionIdColumn
						+" LEFT JOIN MyNote ON "+dataBaseTestTable+"."+questionIdColumn+"=MyNote."+questionIdColumn
						+ " WHERE " + dataBaseTestTable + "." + questionIdColumn + " in " + strTestNumberList + " ORDER BY "
						+ dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable + "." + questionIdColumn
						+ "  ASC";
		}
		Cursor mCursor = null;
		try {
			SQLiteDatabase mSQLiteDatabase = DatabaseHelper.getHelper(context).getReadableDatabase();
			mCursor = mSQLiteDatabase.rawQuery(sql, null);
			for (mCursor.moveToFirst(); !mCursor.isAfterLast(); mCursor.moveToNext()) {
				TopicEntity topicEntity = new TopicEntity();
				// Rows are numbered consecutively from nMyExamCount + 1, because the counter is
				// raised after each add. For example, with nMyExamCount = 10 and three rows, the
				// indexes and title numbers are 11, 12 and 13.
				topicEntity.index = nMyExamCount + 1;
				// The column name "ChartperId" must match the table exactly. If any column is
				// missing, getColumnIndex gives -1 and the read throws. The catch below then ends
				// the loop, and the topics added so far are still returned.
				topicEntity.setdatabaseType(mCursor.getInt(mCursor.getColumnIndex("ChartperId")));
				topicEntity.questionId = mCursor.getInt(mCursor.getColumnIndex(questionIdColumn));
				topicEntity.subquestionId = mCursor.getInt(mCursor.getColumnIndex(subQuestionIdColumn));
				topicEntity.MainTestItem = mCursor.getInt(mCursor.getColumnIndex("MainTestItem"));
				String questionType = mCursor.getString(mCursor.getColumnIndex(questionTypeColumn));
				topicEntity.QuestionType = questionType;
				String testSubject = hexToUtf8(mCursor.getString(mCursor.getColumnIndex("TestSubject")));
				topicEntity.TestSubject = testSubject;
				String preTestSubject = mCursor.getString(mCursor.getColumnIndex("PreTestSubject"));
				String commonTestSubject = mCursor.getString(mCursor.getColumnIndex("CommonTestSubject"));
				topicEntity.rightAnswer = mCursor.getString(mCursor.getColumnIndex(questionAnswerColumn));
				topicEntity.myNote = mCursor.getString(mCursor.getColumnIndex(myNoteColumn));
				topicEntity.myFavorite = mCursor.getInt(mCursor.getColumnIndex("MyFavorite"));
				topicEntity.myNotesNum = mCursor.getInt(mCursor.getColumnIndex("NotesNum"));
				topicEntity.WrongsNum = mCursor.getInt(mCursor.getColumnIndex("WrongsNum"));
				topicEntity.AllDosNum = mCursor.getInt(mCursor.getColumnIndex("AllDosNum"));
				topicEntity.AllFavoritesNum = mCursor.getInt(mCursor.getColumnIndex("AllFavoritesNum"));
				// For E the stored answer is replaced by fixed text, so rightAnswer no longer
				// reflects the database here.
				if (questionType.compareTo("E") == 0) {
					topicEntity.rightAnswer = "见解析";
				}
				topicEntity.options = new ArrayList<String>();
				if (questionType.compareTo("V") == 0) {
					String optionString = hexToUtf8(mCursor.getString(mCursor.getColumnIndex(answerAColumn)));
					// For V the AnswerA column holds every option separated by "@". Element 0 (the
					// text before the first "@") is skipped, and 65 is 'A'. For example, "@x@y@z"
					// gives "A.x", "B.y", "C.z". Trailing empty pieces are dropped by split.
					String[] split = optionString.split("@");
					topicEntity.options = new ArrayList<String>();
					for (int i = 1; i < split.length; i++) {
						String string = String.valueOf((char) (i - 1 + 65));
						String optionAnswer = string + "." + split[i];
						topicEntity.options.add(optionAnswer);
					}
				} else if (questionType.compareTo("F") == 0) {
					topicEntity.options.add("A.对");
					topicEntity.options.add("B.错");
				} else {
					topicEntity.options = new ArrayList<String>();
					String strAnswer = hexToUtf8(mCursor.getString(mCursor.getColumnIndex(answerAColumn)));
					// An option is left out when it is empty, "none" or already labelled like
					// "A.none". Only the kept options go into the options list.
					if (strAnswer.compareTo("") != 0 && strAnswer.compareTo("none") != 0 && strAnswer.compareTo("A.none") != 0) {
						topicEntity.options.add("A." + strAnswer);
					}
					strAnswer = hexToUtf8(mCursor.getString(mCursor.getColumnIndex("AnswerB")));
					if (strAnswer.compareTo("") != 0 && strAnswer.compareTo("none") != 0 && strAnswer.compareTo("B.none") != 0) {
						topicEntity.options.add("B." + strAnswer);
					}
					strAnswer = hexToUtf8(mCursor.getString(mCursor.getColumnIndex(ANSWER_C_COLUMN)));
					if (strAnswer.compareTo("") != 0 && strAnswer.compareTo("none") != 0 && strAnswer.compareTo("C.none") != 0) {
						topicEntity.options.add("C." + strAnswer);
					}
					strAnswer = hexToUtf8(mCursor.getString(mCursor.getColumnIndex(ANSWER_D_COLUMN)));
					if (strAnswer.compareTo("") != 0 && strAnswer.compareTo("none") != 0 && strAnswer.compareTo("D.none") != 0) {
						topicEntity.options.add("D." + strAnswer);
					}
					strAnswer = hexToUtf8(mCursor.getString(mCursor.getColumnIndex(ANSWER_E_COLUMN)));
					if (strAnswer.compareTo("") != 0 && strAnswer.compareTo("none") != 0 && strAnswer.compareTo("E.none") != 0) {
						topicEntity.options.add("E." + strAnswer);
					}
				}
				// optionA to optionE are always filled with their label, even when the option was
				// filtered out of options above, so they can hold "A.none" and similar text.
				topicEntity.optionA = "A." + hexToUtf8(mCursor.getString(mCursor.getColumnIndex(answerAColumn)));
				topicEntity.optionB = "B." + hexToUtf8(mCursor.getString(mCursor.getColumnIndex("AnswerB")));
				topicEntity.optionC = "C." + hexToUtf8(mCursor.getString(mCursor.getColumnIndex(ANSWER_C_COLUMN)));
				topicEntity.optionD = "D." + hexToUtf8(mCursor.getString(mCursor.getColumnIndex(ANSWER_D_COLUMN)));
				topicEntity.optionE = "E." + hexToUtf8(mCursor.getString(mCursor.getColumnIndex(ANSWER_E_COLUMN)));
				topicEntity.setMyTestAnswer(mCursor.getString(mCursor.getColumnIndex(myTestAnswerColumn)));
				topicEntity.myPracticeAnswer = (mCursor.getString(mCursor.getColumnIndex(myPracticeAnswerColumn)));
				topicEntity.tip = hexToUtf8(mCursor.getString(mCursor.getColumnIndex(ANALYSIS_COLUMN)));
				if (questionType.compareTo("B") == 0) {// 配伍
					// The common stem is used, and decoded, only when its raw length exceeds 8.
					// Otherwise preTestSubject goes inside the bracketed header instead.
					// preTestSubject is never passed through hexToUtf8.
					if (commonTestSubject.length() > 8) {
						topicEntity.CommonSubject = hexToUtf8(commonTestSubject);
						String CommonSubject = topicEntity.CommonSubject;
						if (CommonSubject.compareTo("") != 0) {
							CommonSubject += "\n";
						}
						String title = "【配伍选择题】\n" + String.valueOf(nMyExamCount + 1) + ". " + CommonSubject + preTestSubject + ". "
								+ testSubject;
						topicEntity.title = title;
					} else {
						String title = "【配伍选择题" + preTestSubject + "】\n" + String.valueOf(nMyExamCount + 1) + ". " + testSubject;
						topicEntity.title = title;
					}
					// For B and C the type comes from the answer length. "A" gives single choice
					// and "AC" gives multiple choice.
					if (topicEntity.rightAnswer.length() == 1) {
						topicEntity.type = TopicType.SINGLE_CHOICE;
					} else {
						topicEntity.type = TopicType.MULTIPLE_CHOICE;
					}
				} else if (questionType.compareTo("C") == 0) {
					if (commonTestSubject.length() > 8) {
						topicEntity.CommonSubject = hexToUtf8(commonTestSubject);
						String CommonSubject = topicEntity.CommonSubject;
						if (CommonSubject.compareTo("") != 0) {
							CommonSubject = CommonSubject + "\n";
						}
						if (preTestSubject.compareTo("") != 0) {
							preTestSubject = preTestSubject + "\n";
						}
						topicEntity.title = preTestSubject + String.valueOf(nMyExamCount + 1) + ". " + CommonSubject + testSubject;
					} else {
						topicEntity.title = preTestSubject + "\n" + String.valueOf(nMyExamCount + 1) + ". " + testSubject;
					}
					if (topicEntity.rightAnswer.length() == 1) {
						topicEntity.type = TopicType.SINGLE_CHOICE;
					} else {
						topicEntity.type = TopicType.MULTIPLE_CHOICE;
					}
				} else if (questionType.compareTo("V") == 0) {// 案例
					if (commonTestSubject.length() > 8) {
						topicEntity.CommonSubject = hexToUtf8(commonTestSubject);
						String CommonSubject = topicEntity.CommonSubject;
						if (CommonSubject.compareTo("") != 0) {
							CommonSubject = CommonSubject + "\n";
						}
						String title = "【案例分析题】\n" + String.valueOf(nMyExamCount + 1) + ". " + CommonSubject
								+ preTestSubject + ". " + testSubject;
						topicEntity.title = title;
					} else {
						String title = "【案例分析题" + preTestSubject + "】\n" + String.valueOf(nMyExamCount + 1) + ". "
								+ testSubject;
						topicEntity.title = title;
					}
					topicEntity.type = TopicType.MULTIPLE_CHOICE;
				} else if (questionType.compareTo("E") == 0) {// 分析
					if (preTestSubject.compareTo("") != 0) {
						preTestSubject = preTestSubject + "\n";
					}
					topicEntity.title = preTestSubject + String.valueOf(nMyExamCount + 1) + ". " + testSubject;
					topicEntity.type = TopicType.ANALYSIS;
				} else {// 单选
					if (preTestSubject.compareTo("") != 0) {
						preTestSubject = preTestSubject + "\n";
					}
					topicEntity.title = preTestSubject + String.valueOf(nMyExamCount + 1) + ". " + testSubject;
					topicEntity.type = TopicType.SINGLE_CHOICE;
				}
				// Type D first takes the single-choice branch above and is switched to multiple
				// choice here, so this check must stay after the if/else chain.
				if (questionType.compareTo("D") == 0) {
					topicEntity.type = TopicType.MULTIPLE_CHOICE;
				}
				mList.add(topicEntity);
				nMyExamCount++;
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (mCursor != null) {
				mCursor.close();
				mCursor = null;
			}
		}
		return mList;
	}
}
