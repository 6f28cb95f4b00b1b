/*
 * Exam definition that holds its tests plus a role and an extension value. The role controls the
 * extension value. setRole forces it to match the role, and setExtvalue accepts or overrides a
 * value depending on the role already set. Call setRole before setExtvalue, because setRole can
 * overwrite a value stored earlier. The name and feature getters strip newlines and write the
 * result back.
 */
package com.tellenix.bean.xml;

import com.tellenix.bean.God;

import java.util.List;

public class Exam extends God{

	private String name;     //名称
    private int id;			//ID
    private int score;		//分数
    private double hardness;	  //难度
    private String feature;  //简介
    /**
     * Default role 4, which the setters pair with an extension value of 0.
     */
    private int role = 4;    //角色
    private int extvalue;	//扩展值
    private String extName;  //扩展名

    private List<Test> tests; //试卷
	/**
	 * Writes the stripped value back into the field. Throws NullPointerException if no name was
	 * ever set.
	 */
	public String getName() {
		name  = name.replace("\n", "");
		return name;
	}
	public int getId() {
		return id;
	}
	public int getScore() {
		return score;
	}
	public double getHardness() {
		return hardness;
	}
	/**
	 * Same write-back stripping as getName. Throws NullPointerException if feature is null.
	 */
	public String getFeature() {
		feature = feature.replace("\n", "");
		return feature;
	}
	public int getRole() {
		return role;
	}
	public int getExtvalue() {
		return extvalue;
	}
	public String getExtName() {
		return extName;
	}
	public List<Test> getTests() {
		return tests;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setHardness(double hardness) {
		this.hardness = hardness;
	}
	public void setFeature(String feature) {
		this.feature = feature;
	}
	/**
	 * Zero or negative roles are ignored. Roles 1 and 3 reset the extension value to 100, role 4
	 * resets it to 0, and role 2 keeps the current value.
	 */
	public void setRole(int role) {
		if(role > 0) {
			this.role = role;
			if(this.role == 1){
				setExtvalue(100);
			} else if(this.role == 3){
				setExtvalue(100);
			} else if(this.role == 4){
				setExtvalue(0);
			}
		}
	}
	/**
	 * The outcome depends on the current role. Role 1 always stores 100 and role 4 always stores
	 * 0. Roles 2 and 3 take the argument, and any other role leaves the field unchanged. For
	 * example, with role 3, setExtvalue(40) stores 40, but with role 1 it stores 100.
	 */
	public void setExtvalue(int extvalue) {
		if(role == 1){
			this.extvalue = 100;
		}
		if(role == 2){
			this.extvalue = extvalue;
		}
		if(role == 3){
			this.extvalue = extvalue;
		}
		if(role == 4){
			this.extvalue = 0;
		}
	}
	public void setExtName(String extName) {
		this.extName = extName;
	}
	public void setTests(List<Test> tests) {
		this.tests = tests;
	}
	
	
}
