/*
 * Practice or exam mode, each carrying a numeric id, 1 or 2.
 */
package com.tellenix.enumerate;

public enum TopicMode {
	/**
	 * 练题模式
	 */
	Practice(1), 
	/**考试模式
	 * 
	 */
	Exam(2);
	private int id;

	public int getId() {
		return id;
	}

	TopicMode(int id) {
		this.id = id;
	}

	public boolean isExamMode() {
		return this == Exam;
	}
}
