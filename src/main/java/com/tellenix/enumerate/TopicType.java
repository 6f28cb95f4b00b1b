/*
 * Question types, each with an index and a label that setters can change at runtime. The indices
 * are 0, 1 and 3, so index is not the ordinal.
 */
package com.tellenix.enumerate;

/**
 * 题目类型
 */
public enum TopicType {
	SINGLE_CHOICE(0, "最佳选择题"),
	MULTIPLE_CHOICE(1, "多项选择题"),
	ANALYSIS(3, "分析题");

	TopicType(int index, String value) {
		this.index = index;
		this.mString = value;
	}

	private int index;
	private String mString;

	public int getIndex() {
		return index;
	}

	public String getString() {
		return mString;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setString(String value) {
		this.mString = value;
	}
}
