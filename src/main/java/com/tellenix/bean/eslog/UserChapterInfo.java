/*
 * Chapter-practice log record that opens with a start time and is completed when the screen
 * pauses. At that point recordeEsLogWhenOnPause copies the answer counts from a DoTopicInfo,
 * stamps the end time and hands the record to ChapterDbHelper for storage. It is marked as not
 * uploaded. The record's creation time is its begin time. objectFromData rebuilds a record from
 * the JSON that toString produces.
 */
package com.tellenix.bean.eslog;

import android.content.Context;

import com.google.gson.Gson;
import com.tellenix.bean.DoTopicInfo;
import com.tellenix.everstar.db.ChapterDbHelper;
import com.tellenix.enumerate.LogType;

public class UserChapterInfo extends LogBean<UserChapterInfo> {

	private String username;

	private int id;

	private int qcount;

	/**
	 * Boxed Integer, unlike the other counters, so it stays null until setWcount is called.
	 */
	private Integer wcount;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Integer getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Integer getQcount() {
		return qcount;
	}

	public void setQcount(int qcount) {
		this.qcount = qcount;
	}

	public Integer getWcount() {
		return wcount;
	}

	public void setWcount(int wcount) {
		this.wcount = wcount;
	}

	public long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(long beginTime) {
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

	public void setTimes(int times) {
		this.times = times;
	}

	public Integer getChapterId() {
		return chapterId;
	}

	public void setChapterId(int chapterId) {
		this.chapterId = chapterId;
	}

	private long beginTime;

	private long endTime;

	private int times;

	private int chapterId;
	
	/**
	 * Not transient, so Gson writes this field into the JSON from toString along with the data
	 * fields.
	 */
	private LogType logType = LogType.ChapterInfo;

	/**
	 * Begin time is fixed here and later returned as the creation time. The end time stays 0 until
	 * the pause hook runs.
	 */
	public UserChapterInfo(long beginTime) {
		super();
		this.beginTime = beginTime;
	}
	
	
	/**
	 * Call once the user leaves the chapter screen. Counts and end time must be set before the
	 * database call, because that call receives this same object.
	 */
	public void recordeEsLogWhenOnPause(Context context,
			DoTopicInfo doTopicInfo) {
		this.setQcount(doTopicInfo.getAnsweredCount());
		// Wrong answers are answered minus correct. For example, 10 answered and 7 correct store
		// qcount 10 and wcount 3.
		this.setWcount(doTopicInfo.getAnsweredCount()
				- doTopicInfo.getCorrectCount());
		this.setEndTime(System.currentTimeMillis());
		// Passes false as the upload state, so the stored row counts as not yet uploaded.
		ChapterDbHelper.updateUploadState(context,  false,
				this);
	}

	@Override
	public LogType getLogType() {
		return logType;
	}

	@Override
	public UserChapterInfo objectFromData(String str) {
		return new Gson().fromJson(str, UserChapterInfo.class);
	}

	@Override
	public long getCreateTime() {
		return beginTime;
	}

}
