/*
 * Log record for one session of app use. It holds login and logout times and a times value. The
 * login time is given at construction and serves as the creation time. The record turns into JSON
 * through the base toString and is rebuilt by objectFromData.
 */
package com.tellenix.bean.eslog;

import com.google.gson.Gson;
import com.tellenix.enumerate.LogType;

public class UserSoftUseTime extends LogBean<UserSoftUseTime> {

	private int id;

	private long loginTime;

	private long logoutTime;

	/**
	 * Boxed, so it stays null until setTimes is called.
	 */
	private Integer times;
	
	private LogType logType = LogType.SoftUseTime;
	
	
	@Override
	public LogType getLogType() {
		return logType;
	}

	/**
	 * No no-arg constructor exists, so every instance starts with a login time. Logout stays 0
	 * until it is set.
	 */
	public UserSoftUseTime(long loginTime) {
		super();
		this.loginTime = loginTime;
	}



	public Integer getId() {
		return id;
	}

	/**
	 * Unboxes the argument into the int field, so passing null throws NullPointerException.
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	public long getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	public long getLogoutTime() {
		return logoutTime;
	}

	public void setLogoutTime(long logoutTime) {
		this.logoutTime = logoutTime;
	}

	public Integer getTimes() {
		return times;
	}

	public void setTimes(Integer times) {
		this.times = times;
	}

	@Override
	public UserSoftUseTime objectFromData(String str) {
		return new Gson().fromJson(str, UserSoftUseTime.class);
	}

	@Override
	public long getCreateTime() {
		return loginTime;
	}
	
}
