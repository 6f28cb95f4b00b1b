/*
 * Section definition that groups TKItem entries under an id and name, with role and extension
 * value fields. Every setter stores its argument as given, with no coupling between role and
 * extension value.
 */
package com.tellenix.bean.xml;

import com.tellenix.bean.God;

import java.util.List;

public class Section extends God {

	private int id;
	private String name;
	private String extname;
	/**
	 * Role and extension value both default to 1 when the source data gives none.
	 */
	private int role = 1;
	private int extvalue = 1;
	/**
	 * Stays null until setItems is called.
	 */
	private List<TKItem> items;
	public String getExtname() {
		return extname;
	}
	public int getExtvalue() {
		return extvalue;
	}
	public int getId() {
		return id;
	}
	public List<TKItem> getItems() {
		return items;
	}
	public String getName() {
		return name;
	}
	public int getRole() {
		return role;
	}

	public void setExtname(String extname) {
		this.extname = extname;
	}

	public void setExtvalue(int extvalue) {
		this.extvalue = extvalue;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setItems(List<TKItem> items) {
		this.items = items;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRole(int role) {
		this.role = role;
	}
}
