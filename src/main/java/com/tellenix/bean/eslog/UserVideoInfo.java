/*
 * Log record for one video viewing, with a video id, begin and end times and a times value. The
 * begin time can only be set once, and it doubles as the creation time. The record turns into JSON
 * through the base toString and is rebuilt by objectFromData.
 */
package com.tellenix.bean.eslog;

import com.google.gson.Gson;
import com.tellenix.enumerate.LogType;

public class UserVideoInfo extends LogBean<UserVideoInfo> {

	private int id;

	private String videoId;

	private long beginTime;

	private long endTime;

	private int times;
	
	private LogType logType = LogType.VideoInfo;
	

	public UserVideoInfo(long beginTime) {
		super();
		this.beginTime = beginTime;
	}

	/**
	 * Leaves beginTime at 0, so the first setBeginTime call will take effect.
	 */
	public UserVideoInfo() {
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public long getBeginTime() {
		return beginTime;
	}

	/**
	 * Only the first nonzero start is kept. For example, with beginTime 0, setBeginTime(500)
	 * stores 500, and a later setBeginTime(900) is ignored.
	 */
	public void setBeginTime(long beginTime) {
		if (this.beginTime == 0)
			this.beginTime = beginTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public Integer getTimes() {
		return times;
	}

	public void setTimes(Integer times) {
		this.times = times;
	}

	@Override
	public UserVideoInfo objectFromData(String str) {
		return new Gson().fromJson(str, UserVideoInfo.class);
	}

	@Override
	public LogType getLogType() {
		return logType;
	}

	@Override
	public long getCreateTime() {
		return beginTime;
	}

}
