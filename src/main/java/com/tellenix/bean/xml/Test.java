/*
 * A paper inside an exam: an id and a name, set by the parser through the setters after
 * construction.
 */
package com.tellenix.bean.xml;

import com.tellenix.bean.God;

/**
 * One paper of an exam (its id is the DataBaseType / ChartperId of its questions).
 */
public class Test extends God {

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
