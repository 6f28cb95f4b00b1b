/*
 * A chapter of the question pack, filled through its setters by the chapter file's parser, which
 * appends sections and exams in document order.
 */
package com.tellenix.bean.xml;

import com.tellenix.bean.God;

import java.util.ArrayList;
import java.util.List;

/**
 * One part of the question pack's chapter file: the free chapters are made of sections (with
 * their question sets), the mock, history and forecast parts of exams (with their papers).
 */
public class Chapter extends God {

	private int id;
	private String name;
	/**
	 * Both lists start empty so the parser can append through the getters directly; they stay
	 * non-null unless a setter is given null.
	 */
	private List<Section> sections = new ArrayList<Section>();
	private List<Exam> exams = new ArrayList<Exam>();

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<Section> getSections() {
		return sections;
	}

	public List<Exam> getExams() {
		return exams;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSections(List<Section> sections) {
		this.sections = sections;
	}

	public void setExams(List<Exam> exams) {
		this.exams = exams;
	}
}
