/*
 * Models one question together with the user's state for it: options, right answer, separate test
 * and practice answers, note, favorite flag and usage counters. The long constructor maps an
 * integer type to a TopicType constant by its index. The static helpers count correct and
 * unanswered questions over a list in either test or practice mode. Several getters and setters
 * are aliases over one field, including getChapterId, which reads databaseType.
 */
package com.tellenix.bean;

import android.text.TextUtils;

import com.tellenix.enumerate.TopicType;

import java.util.List;

/**
 * 每道题的题目详情,题目对象类 包含了:题目的标题,答案,提示选项和做题、收藏等信息
 */
public class TopicEntity extends God {

	/**
	 * Stays null when the constructor finds no TopicType whose index matches the given int.
	 */
	public TopicType type;// 题目类型


	public int index;// 在试卷中的排序

	public int questionId;// 题目的题号

	public int subquestionId;// 子题的ID号

	public int databaseType; // 数据库表类型

	/**
	 * optionA to optionE and the options list are set independently; nothing in this class keeps
	 * the list in step with the five fields.
	 */
	public String optionA;// 答案A
	public String optionB;// 答案B
	public String optionC;
	public String optionD;
	public String optionE;

	public List<String> options;// 答案集合

	public String title;// 题干

	public String tip;// 提示

	/**
	 * The user's answers are compared with this by exact String equality, so case and spacing must
	 * match the stored format.
	 */
	public String rightAnswer;// 正确答案（例如：A）

	/**
	 * Unlike the practice answer, this field is private and reached only through its getter and
	 * setter; ExamInfo treats the value N as unanswered, while myTestAnswerIsEmpty and the static
	 * counters here treat it as given.
	 */
	private String myTestAnswer; // 考试作答的结果
	public String myPracticeAnswer; // 练习作答的结果

	public String myNote; // 用户笔记，为空表示没有

	public boolean isChecked;// 确认按钮是否被选中

	public String CommonSubject;// 关联科目大项

	public String TestSubject;// 关联科目具体题目项
	public String QuestionType;//题目类型
	public int MainTestItem;//是否是大项
	
	/**
	 * isFavorite counts any nonzero value as a favorite, and cancelMyFavorite resets it to 0.
	 */
	public int myFavorite;// 收藏，0表示未收藏
	public int myNotesNum;// 笔记条数
	public int WrongsNum;// 做错的次数
	public int AllDosNum;// 总共做了多少次
	public int AllFavoritesNum;// 总共被收藏的次数


	public TopicEntity() {

	}

	public TopicEntity(int index, int type, int questionId,
					   int subquestionId, int databaseType,
					   String tip, String title,String optionA,String optionB,String optionC,String optionD,String optionE,List<String> options,
					   String rightAnswer,
					   String myTestAnswer,String myPracticeAnswer,
					   String myNote,
					   boolean isChecked,
					   String CommonSubject,
					   String TestSubject,
					   String QuestionType,int MainTestItem,
					   int myFavorite,int myNotesNum,
					   int WrongsNum,
					   int AllDosNum,
					   int AllFavoritesNum) {
		
		this.index = index;
		// The loop visits every constant without stopping, so if two constants share an index the
		// last one wins; no match leaves type unset.
		for (TopicType topicType : TopicType.values()) {
			if (topicType.getIndex() == type) {
				this.type = topicType;
			}
		}
		this.questionId=questionId;
		this.subquestionId=subquestionId;
		this.databaseType=databaseType;
		
		this.optionA=optionA;
		this.optionB=optionB;
		this.optionC=optionC;
		this.optionD=optionD;
		this.optionE=optionE;
		
		// The list reference is kept as passed, so later changes the caller makes to that list
		// show through getOptions.
		this.options = options;
		
		this.title = title;
		
		this.tip = tip;

		this.rightAnswer = rightAnswer;

		this.myTestAnswer=myTestAnswer;
		this.myPracticeAnswer=myPracticeAnswer;

		this.myNote = myNote;

		this.isChecked = isChecked;
		
		this.CommonSubject =CommonSubject;
		this.TestSubject =TestSubject;
		this.QuestionType=QuestionType;
		this.MainTestItem=MainTestItem;
		this.myFavorite=myFavorite;
		this.myNotesNum=myNotesNum;
		this.WrongsNum=WrongsNum;
		this.AllDosNum=AllDosNum;
		this.AllFavoritesNum=AllFavoritesNum;
	}

	public boolean myTestAnswerIsEmpty() {
		// TextUtils.isEmpty is true for null and zero length; an answer made only of spaces counts
		// as given.
		return TextUtils.isEmpty(myTestAnswer) || TextUtils.equals("", myTestAnswer);
	}

	public boolean myPracticeAnswerIsEmpty() {
		return TextUtils.isEmpty(myPracticeAnswer) || TextUtils.equals("", myPracticeAnswer);
	}

	public String getMyPracticeAnswer() {
		return myPracticeAnswer;
	}

	public void setMyPracticeAnswer(String myPracticeAnswer) {
		this.myPracticeAnswer = myPracticeAnswer;
	}


	public String getCommonSubject() {
		return CommonSubject;
	}

	public void setCommonSubject(String commonSubject) {
		CommonSubject = commonSubject;
	}

	public String getTestSubject() {
		return TestSubject;
	}

	public void setTestSubject(String testSubject) {
		TestSubject = testSubject;
	}



	public int getMainTestItem() {
		return MainTestItem;
	}

	public void setMainTestItem(int mainTestItem) {
		MainTestItem = mainTestItem;
	}

	public int getMyFavorite() {
		return myFavorite;
	}

	public void setMyFavorite(int myFavorite) {
		this.myFavorite = myFavorite;
	}

	public int getMyNotesNum() {
		return myNotesNum;
	}

	public void setMyNotesNum(int myNotesNum) {
		this.myNotesNum = myNotesNum;
	}

	public int getWrongsNum() {
		return WrongsNum;
	}

	public void setWrongsNum(int wrongsNum) {
		WrongsNum = wrongsNum;
	}

	public int getAllDosNum() {
		return AllDosNum;
	}

	public void setAllDosNum(int allDosNum) {
		AllDosNum = allDosNum;
	}

	public int getAllFavoritesNum() {
		return AllFavoritesNum;
	}

	public void setAllFavoritesNum(int allFavoritesNum) {
		AllFavoritesNum = allFavoritesNum;
	}






	/**
	 * getindex and getIndex, like setindex and setIndex, work on the same index field.
	 */
	public int getindex() {
		return index;
	}

	public void setindex(int index) {
		this.index = index;
	}

	/**
	 * getquestionId and getQuestionId return the same field.
	 */
	public int getquestionId() {
		return questionId;
	}

	public int getQuestionId() {
		return questionId;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public int getdatabaseType() {
		return databaseType;
	}

	public void setdatabaseType(int databaseType) {
		this.databaseType = databaseType;
	}

	public int getSubquestionId() {
		return subquestionId;
	}

	public void setSubquestionId(int subquestionId) {
		this.subquestionId = subquestionId;
	}

	public String getOptionA() {
		return optionA;
	}

	public void setOptionA(String optionA) {
		this.optionA = optionA;
	}

	public String getOptionB() {
		return optionB;
	}

	public void setOptionB(String optionB) {
		this.optionB = optionB;
	}

	public String getOptionC() {
		return optionC;
	}

	public void setOptionC(String optionC) {
		this.optionC = optionC;
	}

	public String getOptionD() {
		return optionD;
	}

	public void setOptionD(String optionD) {
		this.optionD = optionD;
	}

	public String getOptionE() {
		return optionE;
	}

	public void setOptionE(String optionE) {
		this.optionE = optionE;
	}

	public boolean isFavorite() {
		return myFavorite != 0;
	}

	public void cancelMyFavorite() {
		myFavorite = 0;
	}

	public String getQuestionType() {
		return QuestionType;
	}

	public void setQuestionType(String questionType) {
		QuestionType = questionType;
	}

	/**
	 * Chapter id and database type share the databaseType field, so setChapterId also changes what
	 * getdatabaseType returns.
	 */
	public int getChapterId() {
		return databaseType;
	}

	public void setChapterId(int chapterId) {
		this.databaseType = chapterId;
	}

	/**
	 * Returns the same field as getTitle.
	 */
	public String getititle() {
		return title;
	}

	public String getMyNote() {
		return myNote;
	}

	/**
	 * setmyNote and setMyNote both write myNote.
	 */
	public void setmyNote(String myNote) {
		this.myNote = myNote;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public TopicType getType() {
		return type;
	}

	public void setType(TopicType type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getRightAnswer() {
		return rightAnswer;
	}

	public void setRightAnswer(String rightAnswer) {
		this.rightAnswer = rightAnswer;
	}

	/**
	 * Writes rightAnswer, the correct answer, not either of the user's answers.
	 */
	public void setAnswer(String rightAnswer) {
		this.rightAnswer = rightAnswer;
	}

	public List<String> getOptions() {
		return options;
	}

	public String getMyTestAnswer() {
		return myTestAnswer;
	}

	public void setMyTestAnswer(String myAnswer) {
		this.myTestAnswer = myAnswer;
	}

	public void setOptions(List<String> options) {
		this.options = options;
	}

	public void setMyNote(String myNote) {
		this.myNote = myNote;
	}

	/**
	 * Reads test answers when isTestMode is true and practice answers otherwise; null or empty
	 * answers are skipped, and a null list throws NullPointerException when the loop starts.
	 */
	public static int getCorrectCount(boolean isTestMode,
									  List<TopicEntity> topicEntities) {
		int correctCount = 0;
		for (TopicEntity topicEntity : topicEntities) {
			String myAnswer = "";
			if (isTestMode) {
				myAnswer = topicEntity.getMyTestAnswer();
			} else {
				myAnswer = topicEntity.getMyPracticeAnswer();
			}
			if (TextUtils.isEmpty(myAnswer)||myAnswer.equals("")){
				continue;
			}
			// Exact match only; for example answers A, B and null against right answers A, C and D
			// give 1.
			if (myAnswer.equals(topicEntity.getRightAnswer()))
				correctCount++;
		}
		return correctCount;
	}

	/**
	 * Counts null or empty answers in the chosen mode.
	 */
	public static int getNotAnsweredCount(boolean isTestMode,
										  List<TopicEntity> topicEntities) {
		int notAnsweredCount = 0;
		for (TopicEntity topicEntity : topicEntities) {
			String myAnswer = "";
			if (isTestMode) {
				myAnswer = topicEntity.getMyTestAnswer();
			} else {
				myAnswer = topicEntity.getMyPracticeAnswer();
			}
			// Wrong answers are counted neither here nor in getCorrectCount, so the wrong count is
			// the total minus both; for example 10 topics with 6 correct and 1 unanswered leaves 3
			// wrong.
			if (TextUtils.isEmpty(myAnswer)||myAnswer.equals("")){
				notAnsweredCount++;
			}
		}
		return notAnsweredCount;
	}

}
