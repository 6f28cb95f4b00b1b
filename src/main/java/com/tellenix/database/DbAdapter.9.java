/*
 * Builds a SELECT for one of several question lists, runs it on the helper's readable database,
 * and turns each row into a TopicEntity with a numbered title, an option list and a TopicType.
 * queryTopicList picks its query by queryType, then walks the cursor, formatting options and title
 * by the QuestionType letter. openDatabase and closeDatabase share the database and helper fields
 * and are meant to be called in that order. queryTopicList uses neither field and gets its own
 * database from DatabaseHelper.getHelper.
 */
package com.tellenix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.tellenix.bean.TopicEntity;
import com.tellenix.enumerate.TopicType;
import com.tellenix.util.LogUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作类：查询试题数据并封装为对象，打开和关闭数据库。
 */
public class DbAdapter {
	/**
	 * Passed to DatabaseHelper and to the number-list helpers used by queryTopicList.
	 */
	private Context context;
	/**
	 * Set by openDatabase and closed by closeDatabase.
	 */
	SQLiteDatabase database;
	private DatabaseHelper helper;

	/**
	 * Table and column names concatenated directly into the SQL text built below.
	 */
	public static final String TABLE_DATA_BASE_TEST = "DataBaseTest";
	public static final String TABLE_MEM_CUR_INDEX = "MemCurIndex";
	public static final String TABLE_MY_RANKING = "MyRanking";
	public final static String TABLE_TEST_SCHEDULE_UPLOAD = "TestScheduleUpload";
	public static String MY_TEST_ANSWER = "MyTestAnswer";
	public static String MY_PRACTICE_ANSWER = "MyPraticeAnswer";
	public static String QUESTION_ANSWER = "QuestionAnswer";
	public static String QUESTION_TYPE = "QuestionType";
	public static String QUESTION_ID = "QuestionId";
	public static String SUB_QUESTION_ID = "SubQuestionId";
	public static String MY_NOTE = "MyNote";

	
	/**
	 * 根据查询类型最终得到一个数据列表-把数据库中的语句查出来最终存到一个列表
	 */
	public List<TopicEntity> queryTopicList(int celloffset, int itemNum,
			int queryType, int baseIndex) {
		
		
		// Every branch selects DataBaseTest.*, MyNote.MyNote and MyFavorite.QuestionId aliased as
		// MyFavorite, ordered by QuestionType then QuestionId. Only the join kind and the WHERE
		// clause differ. An INNER JOIN keeps only questions present in the joined table, while a
		// LEFT JOIN keeps every row and leaves the joined columns empty.
		String selectSql = "";
		// 我的收藏
		if (queryType == 1) {
			// itemNum 0 means no category filter. Any other value adds a MainTestItem filter; for
			// example, itemNum 3 appends "WHERE DataBaseTest.MainTestItem = 3".
			if (itemNum == 0) {
				selectSql = "SELECT " + TABLE_DATA_BASE_TEST + ".* ,MyNote."
						+ MY_NOTE + " ,MyFavorite." + QUESTION_ID
						+ " as MyFavorite" + " FROM " + TABLE_DATA_BASE_TEST
						+ " INNER JOIN MyFavorite ON " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
						+ "=MyFavorite." + QUESTION_ID
						+ " LEFT JOIN MyNote ON " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
						+ "=MyNote." + QUESTION_ID + " ORDER BY " + TABLE_DATA_BASE_TEST
						+ "." + QUESTION_TYPE + "  ASC, " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
						+ "  ASC";
			} else {
				selectSql = "SELECT " + TABLE_DATA_BASE_TEST + ".* ,MyNote."
						+ MY_NOTE + " ,MyFavorite." + QUESTION_ID
						+ " as MyFavorite" + " FROM " + TABLE_DATA_BASE_TEST
						+ " INNER JOIN MyFavorite ON " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
						+ "=MyFavorite."
						+ QUESTION_ID + " LEFT JOIN MyNote ON " + TABLE_DATA_BASE_TEST + "."
						+ QUESTION_ID + "=MyNote." + QUESTION_ID + " WHERE "
						+ TABLE_DATA_BASE_TEST + ".MainTestItem = " + itemNum + " ORDER BY " + TABLE_DATA_BASE_TEST
						+ "." + QUESTION_TYPE + "  ASC, " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
						+ "  ASC";
			}
		}
		// 我的错题
		else if (queryType == 2) {
			if (itemNum == 0) {
				// For the wrong set, MyFavorite is a LEFT JOIN, so the MyFavorite alias is empty
				// for questions that are not favorited.
				selectSql = "SELECT " + TABLE_DATA_BASE_TEST + ".* ,MyNote."
						+ MY_NOTE + " ,MyFavorite." + QUESTION_ID
						+ " as MyFavorite" + " FROM " + TABLE_DATA_BASE_TEST
						+ " INNER JOIN MyWrongSet ON " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
						+ "=MyWrongSet."
						+ QUESTION_ID + " LEFT JOIN MyNote ON " + TABLE_DATA_BASE_TEST + "."
						+ QUESTION_ID + "=MyNote." + QUESTION_ID
						+ " LEFT JOIN MyFavorite ON " + TABLE_DATA_BASE_TEST + "."
						+ QUESTION_ID + "=MyFavorite." + QUESTION_ID + " ORDER BY " + TABLE_DATA_BASE_TEST
						+ "." + QUESTION_TYPE + "  ASC, " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
						+ "  ASC";
			} else {
				selectSql = "SELECT " + TABLE_DATA_BASE_TEST + ".* ,MyNote."
						+ MY_NOTE + " ,MyFavorite." + QUESTION_ID
						+ " as MyFavorite" + " FROM " + TABLE_DATA_BASE_TEST
						+ " INNER JOIN MyWrongSet ON " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
						+ "=MyWrongSet."
						+ QUESTION_ID + " LEFT JOIN MyNote ON " + TABLE_DATA_BASE_TEST + "."
						+ QUESTION_ID + "=MyNote." + QUESTION_ID
						+ " LEFT JOIN MyFavorite ON " + TABLE_DATA_BASE_TEST + "."
						+ QUESTION_ID + "=MyFavorite." + QUESTION_ID + " WHERE "
						+ TABLE_DATA_BASE_TEST + ".MainTestItem = " + itemNum + " ORDER BY " + TABLE_DATA_BASE_TEST
						+ "." + QUESTION_TYPE + "  ASC, " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
						+ "  ASC";
			}
		}
		// 按排名列表（类型1）查询
		else if (queryType == 3) {
			// The returned text is placed verbatim inside "in (...)", so it must be valid SQL for
			// an IN list. queryType 3 passes 1 and queryType 4 passes 2, and itemNum is ignored in
			// both branches.
			String ranSql = queryTestNumberListFromNetRank(context, 1);
			selectSql = "SELECT " + TABLE_DATA_BASE_TEST + ".* ,MyNote."
					+ MY_NOTE
					+ " ,MyFavorite." + QUESTION_ID + " as MyFavorite" + " FROM "
					+ TABLE_DATA_BASE_TEST + " LEFT JOIN MyFavorite ON " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
					+ "=MyFavorite." + QUESTION_ID
					+ " LEFT JOIN MyNote ON " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
					+ "=MyNote." + QUESTION_ID + " WHERE "
					+ TABLE_DATA_BASE_TEST + "." + QUESTION_ID + " in (" + ranSql
					+ ") ORDER BY " + TABLE_DATA_BASE_TEST + "." + QUESTION_TYPE + "  ASC, " + TABLE_DATA_BASE_TEST
					+ "." + QUESTION_ID + "  ASC";
		}
		// 按排名列表（类型2）查询
		else if (queryType == 4) {
			String ranSql = queryTestNumberListFromNetRank(
					context, 2);
			selectSql = "SELECT " + TABLE_DATA_BASE_TEST + ".* ,MyNote."
					+ MY_NOTE
					+ " ,MyFavorite." + QUESTION_ID + " as MyFavorite" + " FROM "
					+ TABLE_DATA_BASE_TEST + " LEFT JOIN MyFavorite ON " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
					+ "=MyFavorite." + QUESTION_ID
					+ " LEFT JOIN MyNote ON " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
					+ "=MyNote." + QUESTION_ID + " WHERE "
					+ TABLE_DATA_BASE_TEST + "." + QUESTION_ID + " in (" + ranSql
					+ ") ORDER BY " + TABLE_DATA_BASE_TEST + "." + QUESTION_TYPE + "  ASC, " + TABLE_DATA_BASE_TEST
					+ "." + QUESTION_ID + "  ASC";
		}
		// 我的笔记
		else if (queryType == 5) {
			if (itemNum == 0) {
				// Notes branch: the INNER JOIN on MyNote limits rows to questions that have a
				// note.
				selectSql = "SELECT " + TABLE_DATA_BASE_TEST + ".* ,MyNote."
						+ MY_NOTE + " ,MyFavorite." + QUESTION_ID
						+ " as MyFavorite" + " FROM " + TABLE_DATA_BASE_TEST
						+ " INNER JOIN MyNote ON " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
						+ "=MyNote."
						+ QUESTION_ID
						+ " LEFT JOIN MyFavorite ON " + TABLE_DATA_BASE_TEST + "."
						+ QUESTION_ID + "=MyFavorite." + QUESTION_ID + " ORDER BY " + TABLE_DATA_BASE_TEST
						+ "." + QUESTION_TYPE + "  ASC, " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
						+ "  ASC";
			} else {
				selectSql = "SELECT " + TABLE_DATA_BASE_TEST + ".* ,MyNote."
						+ MY_NOTE + " ,MyFavorite." + QUESTION_ID
						+ " as MyFavorite" + " FROM " + TABLE_DATA_BASE_TEST
						+ " INNER JOIN MyNote ON " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
						+ "=MyNote."
						+ QUESTION_ID
						+ " LEFT JOIN MyFavorite ON " + TABLE_DATA_BASE_TEST + "."
						+ QUESTION_ID + "=MyFavorite." + QUESTION_ID + " WHERE "
						+ TABLE_DATA_BASE_TEST + ".MainTestItem = " + itemNum + " ORDER BY " + TABLE_DATA_BASE_TEST
						+ "." + QUESTION_TYPE + "  ASC, " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID
						+ "  ASC";
			}
		}

		// 其他情况：按试题编号列表查询
		else {
			// In this fallback, itemNum selects which ID list getTestNumberList builds rather than
			// filtering MainTestItem. The result is wrapped in parentheses for the IN clause.
			String testNumberListString = "(" + getTestNumberList(context, itemNum) + ")";
			selectSql = "SELECT " + TABLE_DATA_BASE_TEST + ".* ,MyNote." + MY_NOTE + " ,MyFavorite." + QUESTION_ID + " as MyFavorite"
					+ " FROM " + TABLE_DATA_BASE_TEST + " LEFT JOIN MyFavorite ON " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID + "=MyFavorite." + QUESTION_ID
					+ " LEFT JOIN MyNote ON " + TABLE_DATA_BASE_TEST + "." + QUESTION_ID + "=MyNote." + QUESTION_ID + " WHERE " + TABLE_DATA_BASE_TEST
					+ "." + QUESTION_ID + " in " + testNumberListString + " ORDER BY " + TABLE_DATA_BASE_TEST + "." + QUESTION_TYPE + "  ASC, " + TABLE_DATA_BASE_TEST
					+ "." + QUESTION_ID + "  ASC";
		}

		
		// Returned in all cases; after a failure it holds the rows built before the exception.
		List<TopicEntity> testObjectList = new ArrayList<TopicEntity>();

		Cursor resCursor = null;
		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context).getReadableDatabase();
			resCursor = db.rawQuery(selectSql, null);
			// On an empty result, isAfterLast is already true, so the loop is skipped and an empty
			// list is returned.
			resCursor.moveToFirst();// 游标指向第一行

			while (!resCursor.isAfterLast()) {
				TopicEntity testObject = new TopicEntity();
				// Numbers start at baseIndex + 1 and rise by one per row; with baseIndex 10, three
				// rows get 11, 12 and 13. The same number is used in the title.
				testObject.index = baseIndex + 1;
				testObject.databaseType = itemNum;
				testObject.questionId = resCursor
					.getInt(resCursor.getColumnIndex(QUESTION_ID));
				// 试题的子ID
				testObject.subquestionId = resCursor
					.getInt(resCursor.getColumnIndex(SUB_QUESTION_ID));
				// 试题所属考试分类
				testObject.MainTestItem = resCursor.getInt(resCursor
					.getColumnIndex("MainTestItem"));
				// Assigned only in the option branches that read them.
				String answerA;
				String answerB;
				String answerC;
				String answerD;
				String answerE;

				// 试题类型
				String questionType = resCursor.getString(resCursor
					.getColumnIndex(QUESTION_TYPE));
				testObject.QuestionType = questionType;
				//子题的主题
				String subject = hexToUtf8(resCursor.getString(resCursor
					.getColumnIndex("TestSubject")));
				testObject.TestSubject = subject;
				String preTestSubject = resCursor.getString(resCursor
					.getColumnIndex("PreTestSubject"));
				String commonSubject = resCursor.getString(resCursor
					.getColumnIndex("CommonTestSubject"));
				//正确答案
				testObject.rightAnswer = resCursor.getString(resCursor
					.getColumnIndex(QUESTION_ANSWER));
				//我的笔记
				testObject.myNote = resCursor.getString(resCursor
					.getColumnIndex(MY_NOTE));
				//我的收藏
				testObject.myFavorite = resCursor.getInt(resCursor
					.getColumnIndex("MyFavorite"));
				//笔记个数
				testObject.myNotesNum = resCursor.getInt(resCursor
					.getColumnIndex("NotesNum"));
				//错题个数
				testObject.WrongsNum = resCursor.getInt(resCursor
					.getColumnIndex("WrongsNum"));
				//总答题次数
				testObject.AllDosNum = resCursor.getInt(resCursor
					.getColumnIndex("AllDosNum"));
				//总的收藏次数
				testObject.AllFavoritesNum = resCursor.getInt(resCursor
					.getColumnIndex("AllFavoritesNum"));
				// Type E replaces the stored answer with a fixed "see analysis" text.
				if (questionType.compareTo("E") == 0) {
					testObject.rightAnswer = "见解析";
				}
				//答案
				testObject.options = new ArrayList<String>();
				
				// For type V, AnswerA holds all options joined by "@". Element 0 is skipped and
				// the rest are lettered from A (char 65). For example, "x@p@q@r" gives "A.p",
				// "B.q" and "C.r".
				if (questionType.compareTo("V") == 0) {
					answerA = hexToUtf8(resCursor.getString(resCursor
						.getColumnIndex("AnswerA")));
					
					String[] split = answerA.split("@");
					testObject.options = new ArrayList<String>();
					//跳过第一个元素，之后的元素依次为选项
					for(int i = 1; i < split.length; i++)
					{	
						char ch = (char) (65 + i - 1);
						testObject.options.add(String.valueOf(ch) + "." + split[i]);
					}

				} else if (questionType.compareTo("F") == 0) {
					// Type F always gets the two fixed true/false options, whatever the answer
					// columns hold.
					testObject.options.add("A.对");
					testObject.options.add("B.错");
				} else {
					// Other types: each column keeps its own fixed letter and is added only if its
					// decoded text is not empty, "none" or "<letter>.none". If B is skipped, the
					// list is "A.…", "C.…", so the letters can have gaps.
					testObject.options = new ArrayList<String>();
					answerA = hexToUtf8(resCursor.getString(resCursor
						.getColumnIndex("AnswerA")));
					//答案不为"",不为none
					if(answerA.compareTo("") != 0  && answerA.compareTo("none") != 0 && answerA.compareTo("A." + "none") != 0){
						testObject.options.add("A." + answerA);
					}
					
					answerB  = hexToUtf8(resCursor.getString(resCursor
						.getColumnIndex("AnswerB")));
					if(answerB.compareTo("") != 0  && answerB.compareTo("none") != 0 && answerB.compareTo("B." + "none") != 0){
						testObject.options.add("B." + answerB);
					}
					
					answerC = hexToUtf8(resCursor.getString(resCursor
						.getColumnIndex("AnswerC")));
					if(answerC.compareTo("") != 0  && answerC.compareTo("none") != 0  && answerC.compareTo("C." + "none") != 0){
						testObject.options.add("C." + answerC);
					}
					
					answerD = hexToUtf8(resCursor.getString(resCursor
						.getColumnIndex("AnswerD")));
					if(answerD.compareTo("") != 0  && answerD.compareTo("none" ) != 0&& answerD.compareTo("D." + "none") != 0){
						testObject.options.add("D." + answerD);
					}
						
					answerE = hexToUtf8(resCursor.getString(resCursor
						.getColumnIndex("AnswerE")));
					if(answerE.compareTo("") != 0  && answerE.compareTo("none" ) != 0 && answerE.compareTo("E." + "none") != 0){
						testObject.options.add("E." + answerE);
					}
					
				}
				// optionA to optionE are set for every type, including options filtered out above,
				// so an empty column still yields a bare "A.".
				testObject.optionA = "A." + hexToUtf8(resCursor.getString(resCursor
					.getColumnIndex("AnswerA")));
				testObject.optionB = "B." + hexToUtf8(resCursor.getString(resCursor
					.getColumnIndex("AnswerB")));
				testObject.optionC = "C." + hexToUtf8(resCursor.getString(resCursor
					.getColumnIndex("AnswerC")));
				testObject.optionD = "D." + hexToUtf8(resCursor.getString(resCursor
					.getColumnIndex("AnswerD")));
				testObject.optionE = "E." + hexToUtf8(resCursor.getString(resCursor
					.getColumnIndex("AnswerE")));
				
				// The test answer goes through the setter, while the practice answer is assigned
				// directly.
				testObject.setMyTestAnswer(resCursor.getString(resCursor
					.getColumnIndex(MY_TEST_ANSWER)));
				testObject.myPracticeAnswer = resCursor.getString(resCursor
					.getColumnIndex(MY_PRACTICE_ANSWER));
				testObject.tip = hexToUtf8(resCursor.getString(resCursor
					.getColumnIndex("Analysis")));

				 // Type B: when CommonTestSubject is longer than 8 characters, it is decoded into
				 // CommonSubject and placed after the number. Otherwise PreTestSubject goes inside
				 // the header; for example, baseIndex 4 and "1-3" give "【配伍选择题1-3】\n5. subject".
				 if (questionType.compareTo("B") == 0) {
					if (commonSubject.length() > 8) {
						String commonText = hexToUtf8(commonSubject);
						testObject.CommonSubject = commonText;
						if (commonText.compareTo("") != 0) {
							commonText += "\n";
						}
						testObject.title = "【配伍选择题】\n" + String.valueOf(baseIndex + 1) + ". " + commonText + preTestSubject + ". " + subject;
					} else {
						testObject.title = "【配伍选择题" + preTestSubject + "】\n" + String.valueOf(baseIndex + 1) + ". " + subject;
					}
					// The length of the answer decides the kind: "A" is single choice and "AC" is
					// multiple choice.
					if (testObject.rightAnswer.length() == 1) {
						testObject.type = TopicType.SINGLE_CHOICE;
					} else {
						testObject.type = TopicType.MULTIPLE_CHOICE;
					}
				} else if (questionType.compareTo("C") == 0) {
					// Type C puts PreTestSubject before the number. In the short-common branch, a
					// newline always follows it, even when it is empty.
					if (commonSubject.length() > 8) {
						String commonText = hexToUtf8(commonSubject);
						testObject.CommonSubject = commonText;
						if (commonText.compareTo("") != 0) {
							commonText += "\n";
						}
						if (preTestSubject
							.compareTo("") != 0) {
							preTestSubject += "\n";
						}
						testObject.title = (preTestSubject + String.valueOf(baseIndex + 1) + ". "
							+ commonText + subject);
					} else {
						testObject.title = (preTestSubject + "\n" + String.valueOf(baseIndex + 1) + ". " + subject);
					}

					if (testObject.rightAnswer.length() == 1) {
						testObject.type = TopicType.SINGLE_CHOICE;
					} else {
						testObject.type = TopicType.MULTIPLE_CHOICE;
					}
				} else if (questionType.compareTo("V") == 0) {
					// Type V builds its title like type B but with the case-analysis header, and
					// is always multiple choice.
					if (commonSubject.length() > 8) {
						String commonText = hexToUtf8(commonSubject);
						testObject.CommonSubject = commonText;

						if (commonText.compareTo("") != 0) {
							commonText += "\n";
						}
						testObject.title = "【案例分析题】\n" + String.valueOf(baseIndex + 1) + ". " + commonText + preTestSubject + ". " + subject;
					} else {
						testObject.title = "【案例分析题" + preTestSubject + "】\n" + String.valueOf(baseIndex + 1) + ". " + subject;
					}
					testObject.type = TopicType.MULTIPLE_CHOICE;
				} else if (questionType.compareTo("E") == 0) {
					// Type E adds a newline after PreTestSubject only when it is not empty, then
					// takes the ANALYSIS type.
					if (preTestSubject.compareTo("") != 0) {
						preTestSubject += "\n";
					}
					testObject.title = preTestSubject + String.valueOf(baseIndex + 1) + ". " + subject;
					testObject.type = TopicType.ANALYSIS;
				} else {
					if (preTestSubject.compareTo("") != 0) {
						preTestSubject += "\n";
					}
					testObject.title = preTestSubject + String.valueOf(baseIndex + 1) + ". " + subject;
					testObject.type = TopicType.SINGLE_CHOICE;
				}
				// Runs after the title chain, so D keeps the plain title but becomes multiple
				// choice.
				if (questionType.compareTo("D") == 0) {
					testObject.type = TopicType.MULTIPLE_CHOICE;
				}
				testObjectList.add(testObject);
				// Only the local copy changes. The caller's next baseIndex must come from its own
				// count, such as the list size.
				baseIndex = baseIndex + 1;
				resCursor.moveToNext();

			}
		} catch (Exception e) {
			// Any failure, such as a missing column or a bad query, is logged and swallowed, so
			// callers see a shorter or empty list.
			LogUtils.logException("DBAdapter", e);

		}finally{
			// Only the cursor is closed; the database from getHelper is left open.
			if (resCursor != null) {
				resCursor.close();
			}
		}
		return testObjectList;// 返回列表

	}
	
	/**
	 * 打开数据库
	 */
	@Deprecated
	public void openDatabase() {

		// Uses DatabaseHelper.getInstance, not the getHelper call used by queryTopicList. It tries
		// a writable handle first and falls back to a readable one if that throws.
		helper = DatabaseHelper.getInstance(context);
		try {
			database = helper.getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
			database = helper.getReadableDatabase();
		}
	}

	/**
	 * 关闭数据库
	 */
	@Deprecated
	public void closeDatabase() {
		// The database field is closed before the helper, and the helper is closed only when
		// openDatabase has set it.
		database.close();
		if(null!=helper){
			helper.close();
		}
	}
	
}
