/*
 * Lists the app's page entries, each with a fixed numeric value and a display label. Other code
 * compares the numeric values, as FavoriteShowList does with its entrance number, and shows the
 * labels as menu text. Only the label can change after class loading.
 */
package com.tellenix.enumerate;

import android.content.Context;

import com.tellenix.config.ChapterLoader;
import com.tellenix.bean.xml.Chapter;

import java.util.List;

/**
 * 页面集合枚举
 */
public enum PageSet {

	/*
	 * 免费试题
	 */
	FreeTopic(1, "章节练习"),

	/*
	 * 模拟考试
	 */
	MockExam(2, "模拟考试"),

	/*
	 * 历史试题
	 */
	HistoryTopic(3, "历年精选"),

	/*
	 * 预测试题
	 */
	ForecastTopic(4, "高频考题"),

	/*
	 * 我的错题
	 */
	MyWrongTopic(5, "我的错题"),

	/*
	 * 学习进度
	 */
	LearningProgress(6, "学习进度"),

	/*
	 * 考试指南
	 */
	ExamGuide(7, "考试指南"),

	/*
	 * 我的收藏
	 */
	MyCollection(8, "我的收藏"),

	/*
	 * 我的笔记
	 */
	MyNote(9, "我的笔记"),

	/*
	 * 试题排行
	 */
	TopicRank(10, "试题排行"),

	/*
	 * 我的排名
	 */
	MyRank(11, "我的排名"),

	/*
	 * 软件充值
	 */
	ChargeSoft(12, "软件充值");

	private String mStr;
	private int mValue;

	PageSet(int value, String str) {
		this.mValue = value;
		this.mStr = str;
	}

	public String getStr() {
		return mStr;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * Enum constants are singletons, so a label set here is seen by every later getStr caller in
	 * the process.
	 */
	public void setStr(String str) {
		this.mStr = str;
	}

	/**
	 * 通过xml中的章节名称初始化保存在枚举中的字符串值
	 *
	 * @param context
	 */
	@Deprecated
	public static void initNameFromXml(Context context) {
		// Overwrites the labels of the first four constants with the first four chapter names, in
		// list order; fewer than four chapters makes get throw IndexOutOfBoundsException.
		final List<Chapter> chapters = ChapterLoader.getInstance(context).getChapters();
		FreeTopic.setStr(chapters.get(0).getName());
		MockExam.setStr(chapters.get(1).getName());
		HistoryTopic.setStr(chapters.get(2).getName());
		ForecastTopic.setStr(chapters.get(3).getName());
	}

}
