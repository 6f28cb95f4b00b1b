/*
 * A question set inside a section: an id and a name, both set by the parser through the setters
 * after construction.
 */
package com.tellenix.bean.xml;

import com.tellenix.bean.God;

/**
 * One question set of a chapter section (its id is the DataBaseType / ChartperId of its
 * questions).
 */
public class TKItem extends God {

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
