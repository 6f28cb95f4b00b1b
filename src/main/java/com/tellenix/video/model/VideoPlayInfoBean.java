/*
 * Holds one video's playback record: duration, position, price id, title, update time, id and
 * watch count. Its fluent setters return this so calls can be chained. objectFromData and toString
 * convert to and from JSON with Gson, which skips the transient flags and the UserVideoInfo entry,
 * so those live only in memory. setPosition and setUpdataTime raise the in-memory update flag, and
 * setVideoId and setUpdataTime also write into the UserVideoInfo entry.
 */
package com.tellenix.video.model;

import com.google.gson.Gson;
import com.tellenix.bean.God;
import com.tellenix.bean.eslog.UserVideoInfo;

/**
 * 视频播放信息
 */
public class VideoPlayInfoBean extends God {
    private int duration;
    private int position;// 播放进度
    private String priceId;
    private String title;
    private long updataTime;
    private String videoId;
    private int watchedTimes;// 看过几次
    private transient boolean hasUpdata;//内存是否有更新
    private transient boolean hasLocalPlay;
    private transient boolean hasFinishWatch;
    /**
     * Because it is transient, a bean built by objectFromData gets this entry only from the
     * initializer, never from the JSON.
     */
    private transient UserVideoInfo mUserVideoInfo = new UserVideoInfo();// 用户观看日志里面的视频项bean

    public static VideoPlayInfoBean objectFromData(String str) {

        // Gson returns null for null or empty input, so callers must check the result.
        return new Gson().fromJson(str, VideoPlayInfoBean.class);
    }

    public VideoPlayInfoBean addWatchEdTiemes() {
        this.watchedTimes++;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public int getPosition() {
        return position;
    }

    public String getPriceId() {
        return priceId;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdataTime() {
        return this.updataTime;
    }

    public UserVideoInfo getUserVideoInfo() {
        return mUserVideoInfo;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getWatchedTimes() {
        return watchedTimes;
    }

    public boolean isHasFinishWatch() {
        return hasFinishWatch;
    }

    public boolean isHasLocalPlay() {
        return hasLocalPlay;
    }

    public boolean isHasUpdateInMemory() {
        return hasUpdata;
    }

    public VideoPlayInfoBean setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public VideoPlayInfoBean setHasFinishWatch(boolean hasFinishWatch) {
        this.hasFinishWatch = hasFinishWatch;
        return this;
    }

    public VideoPlayInfoBean setHasLocalPlay(boolean hasLocalPlay) {
        this.hasLocalPlay = hasLocalPlay;
        return this;
    }

    public VideoPlayInfoBean setPosition(int position) {
        this.position = position;

        // The flag is raised only here and in setUpdataTime, and nothing in this class clears it.
        hasUpdata = true;

        return this;
    }

    public VideoPlayInfoBean setPriceId(String priceId) {
        this.priceId = priceId;
        return this;
    }

    public VideoPlayInfoBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public VideoPlayInfoBean setUpdataTime(long startTiem) {
        this.updataTime = startTiem;
        hasUpdata = true;
        // The log entry's begin time is the current clock, not startTiem, so the two values can
        // differ.
        mUserVideoInfo.setBeginTime(System.currentTimeMillis());
        return this;
    }

    public VideoPlayInfoBean setVideoId(String videoId) {
        this.videoId = videoId;
        mUserVideoInfo.setVideoId(videoId);
        return this;
    }

    public VideoPlayInfoBean setWatchedTimes(int watchedTimes) {
        this.watchedTimes = watchedTimes;
        return this;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
