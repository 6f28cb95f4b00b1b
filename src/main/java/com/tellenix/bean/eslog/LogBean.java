/*
 * Abstract base for log records. Each subclass reports its LogType and creation time, and toString
 * turns the record into Gson JSON.
 */
package com.tellenix.bean.eslog;

import com.google.gson.Gson;
import com.tellenix.bean.God;
import com.tellenix.enumerate.LogType;

public abstract class LogBean<T> extends God {
	public abstract LogType getLogType();

	public abstract long getCreateTime();
	public String toString(){
	return new Gson().toJson(this);
	}
	
	@Deprecated
	public T  objectFromData(String str) {
		return null;
	}


}
