/*
 * Log record for a user information event, holding the user, an info id, a product type and a log
 * time. The log time is also the creation time. The record turns into JSON through the base
 * toString, and objectFromData rebuilds it from that JSON.
 */
package com.tellenix.bean.eslog;

import com.google.gson.Gson;
import com.tellenix.enumerate.LogType;

public class UserInfomation extends LogBean<UserInfomation> {

	private String username;

	private String infoId;

	private String productType;

	private long logTime;

	/**
	 * Boxed, so a record with no id set holds null.
	 */
	private Integer id;
	
	/**
	 * getLogType returns the constant directly, not this field. The field still appears in the
	 * Gson output.
	 */
	private LogType logType = LogType.UserInfomation;
	
	@Override
	public LogType getLogType() {
		return LogType.UserInfomation;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getInfoId() {
		return infoId;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public long getLogTime() {
		return logTime;
	}

	public void setLogTime(long logTime) {
		this.logTime = logTime;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public UserInfomation objectFromData(String str) {
		return new Gson().fromJson(str, UserInfomation.class);
	}

	@Override
	public long getCreateTime() {
		// Stays 0 until setLogTime is called, because no constructor sets it.
		return logTime;
	}
	
}
